/*
 * Touch listener that returns true for every event, so each touch on the view it is set on is
 * reported as handled.
 */
package com.ixveno.light.vlog.popupwindow;

import android.view.MotionEvent;
import android.view.View;

/**
 * 消费所有触摸事件
 */
final class NoOpTouchListener implements View.OnTouchListener {
    public static final NoOpTouchListener INSTANCE = new NoOpTouchListener();

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
