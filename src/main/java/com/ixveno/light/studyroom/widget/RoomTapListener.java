/*
 * Gesture listener for RoomLayout that turns confirmed single taps into onRoomLayoutClick calls. A
 * tap counts only when a listener is set, more than MIN_CLICK_DELAY_TIME ms have passed, and the
 * tap falls inside child 0's bounds.
 */
package com.ixveno.light.studyroom.widget;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

class RoomTapListener extends GestureDetector.SimpleOnGestureListener {
    final RoomLayout layout;

    RoomTapListener(RoomLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (layout.clickListener != null) {
            long clickTime = Calendar.getInstance().getTimeInMillis();
            if (clickTime - layout.lastClickTime > RoomLayout.MIN_CLICK_DELAY_TIME) {
                // The timestamp is updated before the bounds check, so a tap outside child 0 still
                // starts an 800 ms quiet period.
                layout.lastClickTime = clickTime;

                View surfaceView = layout.getChildAt(0);
                if(surfaceView !=null) {
                    Rect outRect = new Rect(surfaceView.getLeft(), surfaceView.getTop(), surfaceView.getRight(), surfaceView.getBottom());
                    if (outRect.contains((int) e.getX(), (int) e.getY())) {
                        layout.clickListener.onRoomLayoutClick();
                    }
                }
            }
        }
        return super.onSingleTapConfirmed(e);
    }
}
