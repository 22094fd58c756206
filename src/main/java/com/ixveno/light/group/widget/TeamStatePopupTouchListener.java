/*
 * Touch handler on the team-state popup's full-screen content view. It dismisses the popup when a
 * finger lifts outside the popupwindow_fl frame.
 */
package com.ixveno.light.group.widget;

import android.view.MotionEvent;
import android.view.View;

import com.ixveno.light.R;

class TeamStatePopupTouchListener implements View.OnTouchListener {
    final TeamStatePopupWindow popup;

    TeamStatePopupTouchListener(TeamStatePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The frame's bounds are relative to its parent, while the event coordinates are relative
        // to the content view. The check is only correct when the frame sits directly inside the
        // content view.
        View popupView = popup.contentView.findViewById(R.id.popupwindow_fl);
        int left = popupView.getLeft();
        int right = popupView.getRight();
        int top = popupView.getTop();
        int bottom = popupView.getBottom();

        int x = (int) event.getX();
        int y = (int) event.getY();

        // Dismiss when the touch is released outside the popup frame
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The edges count as inside: for a frame spanning y 200..800, a release at 800 keeps
            // the popup open and one at 801 closes it.
            if (y < top || y > bottom || x < left || x > right) {
                popup.dismiss();
            }
        }

        // Returns true for every event, including down and move events and releases inside the
        // frame.
        return true;
    }
}
