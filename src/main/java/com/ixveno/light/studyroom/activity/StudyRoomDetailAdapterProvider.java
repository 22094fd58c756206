/*
 * Supplies a new StudyRoomDetailAdapter on each invoke, as a zero-argument Kotlin function shared
 * through one static instance.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.light.studyroom.adapter.StudyRoomDetailAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StudyRoomDetailAdapterProvider extends Lambda<StudyRoomDetailAdapter> implements Function0<StudyRoomDetailAdapter> {
   public static final StudyRoomDetailAdapterProvider INSTANCE = new StudyRoomDetailAdapterProvider();

   @Override
   public final StudyRoomDetailAdapter invoke() {
      return new StudyRoomDetailAdapter();
   }

   StudyRoomDetailAdapterProvider() {
      // The 0 passed to Lambda is the function's arity, matching Function0.
      super(0);
   }
}
