/*
 * Click listener that forwards a click to onNoDoubleClick only if more than 800 ms have passed
 * since the last forwarded one; dropped clicks do not move the timestamp.
 */
package com.ixveno.lightlibrary.widget;

import android.view.View;

import androidx.annotation.Nullable;

public abstract class DebouncedClickListener implements View.OnClickListener {
    private long lastClickTime;
    private final int intervalMillis = 800;

    public abstract void onNoDoubleClick(View view);

    @Override
    public void onClick(@Nullable View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // After a click at 1000, one at 1800 is dropped and one at 1801 passes; the first click
        // always passes because lastClickTime starts at 0.
        if (currentTimeMillis - this.lastClickTime <= this.intervalMillis) {
            return;
        } else {
            this.lastClickTime = currentTimeMillis;
            this.onNoDoubleClick(view);
        }
    }

    public final long getLastClickTime() {
        return this.lastClickTime;
    }

    public final void setLastClickTime(long lastClickTime) {
        this.lastClickTime = lastClickTime;
    }
}
