/*
 * Sticker item that pairs an NvsTimelineAnimatedSticker with a StickerBean. Its constructor sets
 * the type code to 1, and it holds a StickerInfo that stays null until set.
 */
package com.ixveno.light.vlog.view.stickerview.bean;

import com.meicam.sdk.NvsTimelineAnimatedSticker;
import com.ixveno.light.vlog.dataInfo.StickerInfo;

public final class AnimatedStickerItem extends BaseStickerItem<NvsTimelineAnimatedSticker, StickerBean> {

    private StickerInfo stickerInfo;

    public AnimatedStickerItem() {
        this.setType(1);
    }

    public final StickerInfo getStickerInfo() {
        return this.stickerInfo;
    }

    public final void setStickerInfo(StickerInfo stickerInfo) {
        this.stickerInfo = stickerInfo;
    }

}
