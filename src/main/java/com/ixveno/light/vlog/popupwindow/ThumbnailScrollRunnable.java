/*
 * Runnable that smooth-scrolls the popup's thumbnail sequence view horizontally to the offset in a
 * shared IntRef, keeping the vertical position at 0.
 */
package com.ixveno.light.vlog.popupwindow;

import com.ixveno.light.ViewIds;
import com.ixveno.light.vlog.view.timeline.NvsClipThumbnailHorizontalScrollView;

import kotlin.jvm.internal.Ref;

/**
 * VideoClipPopupWindow 缩略图滚动任务
 */
final class ThumbnailScrollRunnable implements Runnable {

    ThumbnailScrollRunnable(VideoClipPopupWindow panel, Ref.IntRef scrollOffset) {
        this.panel = panel;
        // The ref's value is read only when run executes, so writes made after construction still
        // decide where it scrolls.
        this.scrollOffset = scrollOffset;
    }

    @Override
    public final void run() {
        ((NvsClipThumbnailHorizontalScrollView)this.panel.getContentView().findViewById(ViewIds.thumbnailSequenceView))
                .smoothScrollTo(this.scrollOffset.element, 0);
    }

    final VideoClipPopupWindow panel;
    final Ref.IntRef scrollOffset;
}
