/*
 * Scroll listener that converts the scroll position into a timeline time and seeks the
 * VideoClipPopupWindow there, unless the window's thumbnailScrolling flag is set.
 */
package com.ixveno.light.vlog.popupwindow;

import com.ixveno.light.vlog.view.timeline.OnScrollChangedListener;

final class TimelineScrollListener implements OnScrollChangedListener {
    final VideoClipPopupWindow window;

    @Override
    public final void onScrollChanged(int l, int t, int oldl) {
        if (!this.window.thumbnailScrolling) {
            // t is divided by pixelPerMicrosecond and rounded to the nearest whole value. For
            // example, t=300 at 0.5 gives 600 µs, which is then added to the clip's in point.
            this.window.seekTimeline((long) Math.floor((((double) t) / this.window.pixelPerMicrosecond) + 0.5d) + this.window.getVideoClip().getInPoint());
        }
    }

    TimelineScrollListener(VideoClipPopupWindow videoClipPopupWindow) {
        this.window = videoClipPopupWindow;
    }
}
