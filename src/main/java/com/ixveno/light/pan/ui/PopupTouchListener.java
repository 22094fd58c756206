/*
 * Dismisses the new-folder popup when a touch on its full-screen content ends outside the bounds
 * of the popupwindow_ll panel, read at the time of the event.
 */
package com.ixveno.light.pan.ui;

import android.view.MotionEvent;
import android.view.View;

import com.ixveno.light.R;

class PopupTouchListener implements View.OnTouchListener {

    final  NewDirPopup popup;

    PopupTouchListener(NewDirPopup newDirPopup) {
        this.popup = newDirPopup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View view =  popup.contentView.findViewById(R.id.popupwindow_ll);
        int left = view.getLeft();
        int right = view.getRight();
        int bottom = view.getBottom();
        int top = view.getTop();
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Only ACTION_UP is tested, and bounds are inclusive. For example, with the panel
            // spanning left 40 to right 680, a release at x=20 dismisses the popup, while x=40
            // does not.
            if (y < top || y > bottom || x < left || x > right) {
                popup.dismiss();
            }
        }
        // Every event is consumed, including touches inside the panel.
        return true;
    }
}
