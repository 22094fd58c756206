/*
 * Click handler on the debounced base class whose onNoDoubleClick is empty, so a click passed to
 * it has no effect here.
 */
package com.ixveno.light.studyroom.activity;

import android.view.View;

import com.ixveno.lightlibrary.widget.DebouncedClickListener;

class JoinNowClickListener extends DebouncedClickListener {
    final LiveRoomActivity activity;

    JoinNowClickListener(LiveRoomActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
    }
}
