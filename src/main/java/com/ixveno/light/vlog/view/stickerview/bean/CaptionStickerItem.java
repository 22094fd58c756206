/*
 * Sticker item for an NvsTimelineCaption and its CaptionBean. Its constructor sets type code 0,
 * and its CaptionInfo stays null until set.
 */
package com.ixveno.light.vlog.view.stickerview.bean;

import com.meicam.sdk.NvsTimelineCaption;
import com.ixveno.light.vlog.dataInfo.CaptionInfo;

public final class CaptionStickerItem extends BaseStickerItem<NvsTimelineCaption, CaptionBean> {

    private CaptionInfo captionInfo = null;

    public CaptionStickerItem() {
        this.setType(0);
    }

    public final CaptionInfo getCaptionInfo() {
        return this.captionInfo;
    }

    public final void setCaptionInfo(CaptionInfo captionInfo) {
        this.captionInfo = captionInfo;
    }
}
