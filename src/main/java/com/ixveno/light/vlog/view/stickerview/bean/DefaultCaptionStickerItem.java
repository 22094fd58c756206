/*
 * Holds an NvsTimelineCaption, its CaptionBean and a CaptionInfo that is null until set. The
 * constructor sets type -1, the same value BaseStickerItem starts with, so its type reads like an
 * unset one.
 */
package com.ixveno.light.vlog.view.stickerview.bean;

import com.meicam.sdk.NvsTimelineCaption;
import com.ixveno.light.vlog.dataInfo.CaptionInfo;

public final class DefaultCaptionStickerItem extends BaseStickerItem<NvsTimelineCaption, CaptionBean> {

    private CaptionInfo captionInfo = null;

    public DefaultCaptionStickerItem() {
        this.setType(-1);
    }

    public final CaptionInfo getCaptionInfo() {
        return this.captionInfo;
    }

    public final void setCaptionInfo(CaptionInfo captionInfo) {
        this.captionInfo = captionInfo;
    }
}
