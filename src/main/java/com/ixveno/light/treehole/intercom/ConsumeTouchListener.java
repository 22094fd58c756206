/*
 * Shared, stateless touch listener that returns true for every event, so the view's own
 * onTouchEvent is skipped for all touches.
 */
package com.ixveno.light.treehole.intercom;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {
    public static final ConsumeTouchListener INSTANCE = new ConsumeTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
