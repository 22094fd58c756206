/*
 * Touch listener that clears VideoClipPopupWindow's thumbnailScrolling flag on each touch, which
 * lets TimelineScrollListener seek again.
 */
package com.ixveno.light.vlog.popupwindow;

import android.view.MotionEvent;
import android.view.View;

final class TimelineTouchListener implements View.OnTouchListener {
    final VideoClipPopupWindow window;

    TimelineTouchListener(VideoClipPopupWindow videoClipPopupWindow) {
        this.window = videoClipPopupWindow;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.window.thumbnailScrolling = false;
        // Returning false leaves the event unconsumed, so the view still scrolls.
        return false;
    }
}
