/*
 * Sticker item for an NvsTimelineCompoundCaption and its CompoundCaptionBean. The constructor sets
 * type code 4, and a CompoundCaptionInfo can be attached through its setter; it is null until
 * then.
 */
package com.ixveno.light.vlog.view.stickerview.bean;

import com.meicam.sdk.NvsTimelineCompoundCaption;
import com.ixveno.light.vlog.dataInfo.CompoundCaptionInfo;

/**
 * 复合字幕
 */
public final class CompoundCaptionStickerItem extends BaseStickerItem<NvsTimelineCompoundCaption, CompoundCaptionBean> {

    private CompoundCaptionInfo compoundCaptionInfo;

    public CompoundCaptionStickerItem() {
        this.setType(4);
    }

    public final CompoundCaptionInfo getCompoundCaptionInfo() {
        return this.compoundCaptionInfo;
    }

    public final void setCompoundCaptionInfo(CompoundCaptionInfo compoundCaptionInfo) {
        this.compoundCaptionInfo = compoundCaptionInfo;
    }
}
