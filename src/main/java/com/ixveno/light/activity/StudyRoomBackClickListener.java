/*
 * Debounced back-button handler for StudyRoomSponsorHistoryActivity. A click goes through
 * onBackPressed, so any back handling the activity defines also applies to this button.
 */
package com.ixveno.light.activity;

import android.view.View;

import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class StudyRoomBackClickListener extends DebouncedClickListener {
    final StudyRoomSponsorHistoryActivity activity;

    StudyRoomBackClickListener(StudyRoomSponsorHistoryActivity studyRoomSponsorHistoryActivity) {
        this.activity = studyRoomSponsorHistoryActivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        this.activity.onBackPressed();
    }
}
