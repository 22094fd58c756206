package com.ixveno.light.studyroom.activity;

import android.view.View;

import com.ixveno.lightlibrary.widget.DebouncedClickListener;

/**
 * Debounced click listener with an empty handler, so taps have no effect.
 */
class LiveRoomClickListener2 extends DebouncedClickListener {
    final LiveRoomActivity activity;

    LiveRoomClickListener2(LiveRoomActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
    }
}
