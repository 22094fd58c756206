/*
 * Kotlin zero-argument function that builds a new BackClickListener on each invoke; the listener
 * reaches the activity through this factory's field.
 */
package com.ixveno.light.studyroom.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BackClickListenerFactory extends Lambda<BackClickListener> implements Function0<BackClickListener> {
  final StudyRoomListActivity activity;

  BackClickListenerFactory(StudyRoomListActivity activity) {
    // Lambda arity 0 matches Function0.
    super(0);
    this.activity = activity;
  }

  @Override
  public final BackClickListener invoke() {
    return new BackClickListener(this);
  }
}
