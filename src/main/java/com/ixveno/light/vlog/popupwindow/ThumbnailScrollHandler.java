/*
 * Relays thumbnail scroll view events to VideoClipPopupWindow: each scroll passes its direction
 * flag to scroll, and each drag change calls updateDurationText.
 */
package com.ixveno.light.vlog.popupwindow;

import com.ixveno.light.vlog.view.timeline.NvsClipThumbnailHorizontalScrollView;

/**
 * VideoClipPopupWindow 缩略图滚动监听
 */
public final class ThumbnailScrollHandler implements NvsClipThumbnailHorizontalScrollView.ThumbnailScrollListener {

    ThumbnailScrollHandler(VideoClipPopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public void thumbnailScroll(boolean isLeftScroll) {
        owner.scroll(isLeftScroll);
    }

    @Override
    public void dragChanging() {
        owner.updateDurationText();
    }

    final VideoClipPopupWindow owner;
}
