/*
 * Relays the thumbnail timeline's callbacks to the template edit activity: dragging shows the clip
 * duration, and the scroll state is passed on.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import com.ixveno.light.vlog.view.timeline.NvsClipThumbnailHorizontalScrollView;

public final class TemplateEditTimelineScrollListener implements NvsClipThumbnailHorizontalScrollView.ThumbnailScrollListener {
    final TemplateEditActivity activity;

    @Override
    public void dragChanging() {
        activity.showClipDuration();
    }

    @Override
    public void thumbnailScroll(boolean isScrolling) {
        // The scrolling flag is passed on unchanged, so the activity sees both starts and stops.
        activity.scroll(isScrolling);
    }

    TemplateEditTimelineScrollListener(TemplateEditActivity templateEditActivity) {
        this.activity = templateEditActivity;
    }
}
