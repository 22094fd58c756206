/*
 * Handles a debounced click by stopping the float window's timer and then finishing from the float
 * view, in that order.
 */
package com.ixveno.light.studyroom.widget;

import android.view.View;

import com.ixveno.lightlibrary.widget.DebouncedClickListener;

class ActionClickListener extends DebouncedClickListener {

    final LiveFloatWindow studyRoom;

    ActionClickListener(LiveFloatWindow window) {
        studyRoom = window;
    }

    @Override
    public void onNoDoubleClick(View v) {
        studyRoom.disposeTimer();
        studyRoom.finishFromFloatView();
    }
}
