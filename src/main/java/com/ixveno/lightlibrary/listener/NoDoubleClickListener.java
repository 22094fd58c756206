package com.ixveno.lightlibrary.listener;

import android.view.View;

/**
 * Click listener that drops repeated taps: a click within 800 ms of the last accepted one is
 * ignored, any other goes to onNoDoubleClick.
 */
public abstract class NoDoubleClickListener extends ClickListener {
    private static final long INTERVAL_MILLIS = 800;
    private long lastClickTime;

    protected abstract void onNoDoubleClick(View view);

    @Override
    public void onClick(View view) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime > INTERVAL_MILLIS) {
            lastClickTime = now;
            onNoDoubleClick(view);
        }
    }
}
