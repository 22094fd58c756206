/*
 * Opens the study room list screen when the learning hall header is tapped, launching it through
 * the adapter's context.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.light.studyroom.activity.StudyRoomListActivity;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

class LearningHallHeadClickListener extends DebouncedClickListener {
    final LearningHallHeadAdapter adapter;

    LearningHallHeadClickListener(LearningHallHeadAdapter learningHallHeadAdapter) {
        this.adapter = learningHallHeadAdapter;
    }

    @Override 
    public void onNoDoubleClick(View view) {
        StudyRoomListActivity.launch(this.adapter.getContext());
    }
}
