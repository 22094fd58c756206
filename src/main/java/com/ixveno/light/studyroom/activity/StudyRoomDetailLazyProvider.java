/*
 * Builds a new StudyRoomClickListener on each invoke, passing in this provider so that the
 * listener reaches the activity through the activity field.
 */
package com.ixveno.light.studyroom.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StudyRoomDetailLazyProvider extends Lambda<StudyRoomClickListener> implements Function0<StudyRoomClickListener> {
   final StudyRoomDetailActivity activity;

   StudyRoomDetailLazyProvider(StudyRoomDetailActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final StudyRoomClickListener invoke() {
      return new StudyRoomClickListener(this);
   }
}
