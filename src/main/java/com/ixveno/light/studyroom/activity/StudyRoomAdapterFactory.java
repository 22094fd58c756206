/*
 * Kotlin zero-argument function, shared through the INSTANCE singleton, that builds a new
 * StudyRoomAdapter on each invoke; it holds no state, so one instance serves every caller.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.light.studyroom.adapter.StudyRoomAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StudyRoomAdapterFactory extends Lambda<StudyRoomAdapter> implements Function0<StudyRoomAdapter> {
  public static final StudyRoomAdapterFactory INSTANCE = new StudyRoomAdapterFactory();

  StudyRoomAdapterFactory() {
    super(0);
  }

  @Override
  public final StudyRoomAdapter invoke() {
    return new StudyRoomAdapter();
  }
}
