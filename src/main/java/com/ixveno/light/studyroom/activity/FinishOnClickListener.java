/*
 * Debounced click handler for the study room detail screen that finishes the activity only when
 * built with finishOnClick true; with false the click does nothing.
 */
package com.ixveno.light.studyroom.activity;

import android.view.View;

import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class FinishOnClickListener extends DebouncedClickListener {
    final StudyRoomDetailActivity activity;
    final boolean finishOnClick;

    @Override
    public void onNoDoubleClick(View v) {
        if (this.finishOnClick) {
            this.activity.finish();
        }

    }


    FinishOnClickListener(StudyRoomDetailActivity studyRoomDetailActivity, boolean finishOnClick) {
        this.activity = studyRoomDetailActivity;
        this.finishOnClick = finishOnClick;
    }
}
