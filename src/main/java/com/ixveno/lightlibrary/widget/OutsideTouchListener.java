package com.ixveno.lightlibrary.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Lifting a finger outside the bottom panel closes the popup with its exit animation. Every touch
 * is consumed.
 */
class OutsideTouchListener implements View.OnTouchListener {
    final AnimatedPopupWindow popup;
    final Context context;

    OutsideTouchListener(AnimatedPopupWindow popup, Context context) {
        this.popup = popup;
        this.context = context;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View panel = popup.bottomView;
        if (event.getAction() == MotionEvent.ACTION_UP && !popup.isDismissing()
                && (event.getY() < panel.getTop() || event.getY() > panel.getBottom()
                || event.getX() < panel.getLeft() || event.getX() > panel.getRight())) {
            popup.popupWindowDismiss(context);
        }
        return true;
    }
}
