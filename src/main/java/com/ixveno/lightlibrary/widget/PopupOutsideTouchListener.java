/*
 * Touch listener for a PayToolPopup that looks up the popup's bottom layout on each event and
 * compares the touch point with that layout's edges.
 */
package com.ixveno.lightlibrary.widget;

import android.view.MotionEvent;
import android.view.View;

import com.ixveno.lightlibrary.ResourceIds;

class PopupOutsideTouchListener implements View.OnTouchListener {
    final PayToolPopup popup;
    PopupOutsideTouchListener(PayToolPopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        View bottomLayout = this.popup.contentView.findViewById(ResourceIds.popupwindow_bottom_ll);
        int left = bottomLayout.getLeft();
        int right = bottomLayout.getRight();
        int top = bottomLayout.getTop();
        int bottom = bottomLayout.getBottom();
        int touchX = (int)motionEvent.getX();
        int touchY = (int)motionEvent.getY();
        // The popup is dismissed only when the finger lifts outside the bottom layout's bounds.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // Edges count as inside: with top at 100, a lift at y 100 keeps the popup open and a
            // lift at y 99 dismisses it.
            if (touchY < top || touchY > bottom || touchX < left || touchX > right) {
                this.popup.dismiss();

            }
        }
        // Returning true consumes every event, so the view's own touch handling never runs.
        return true;
    }
}
