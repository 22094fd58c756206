/*
 * Click listener for the study room list that opens the room-creation screen; it has no debounce,
 * so each repeated tap launches it.
 */
package com.ixveno.light.studyroom.activity;

import android.view.View;

import com.ixveno.light.activity.studyRoom.StudyRoomCreateActivity;

final class CreateStudyRoomClickListener implements View.OnClickListener {
  final StudyRoomListActivity activity;

  CreateStudyRoomClickListener(StudyRoomListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    StudyRoomCreateActivity.Companion.launch(activity);
  }
}
