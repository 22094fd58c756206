/*
 * Debounced click handler for AnswerRoomHistoryActivity: a click that passes
 * DebouncedClickListener's repeat filter runs the activity's normal back handling through
 * onBackPressed.
 */
package com.ixveno.light.activity;

import android.view.View;

import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class AnswerRoomBackClickListener extends DebouncedClickListener {
    final AnswerRoomHistoryActivity activity;

    @Override
    public void onNoDoubleClick(View it) {
        this.activity.onBackPressed();
    }

    AnswerRoomBackClickListener(AnswerRoomHistoryActivity activity) {
        super();
        this.activity = activity;
    }
}
