/*
 * Each method creates a new info object and fills it from the getters of one Meicam object, so the
 * result can be stored and later replayed by createTimeline and the update methods of
 * TimelineUtil.
 */
package com.ixveno.light.timeline.util;

import com.ixveno.light.vlog.dataInfo.CaptionInfo;
import com.ixveno.light.vlog.dataInfo.CompoundCaptionInfo;
import com.ixveno.light.vlog.dataInfo.StickerInfo;
import com.meicam.sdk.NvsTimelineAnimatedSticker;
import com.meicam.sdk.NvsTimelineCaption;
import com.meicam.sdk.NvsTimelineCompoundCaption;

/**
 * Reads what a caption or sticker on the timeline looks like into the info kept in TimelineData,
 * from which TimelineUtil rebuilds it.
 */
public final class CaptionDataSaver {
    private CaptionDataSaver() {
    }

    public static CaptionInfo saveCaptionData(NvsTimelineCaption caption) {
        CaptionInfo info = new CaptionInfo();
        info.setText(caption.getText());
        info.setInPoint(caption.getInPoint());
        info.setOutPoint(caption.getOutPoint());
        // The colour is kept as an "#AARRGGBB" string, which updateCaptionAttribute turns back
        // into an NvsColor.
        info.setCaptionColor(ColorUtils.nvsColorToHexString(caption.getTextColor()));
        info.setCaptionSize(caption.getFontSize());
        info.setTranslation(caption.getCaptionTranslation());
        // Both scale factors are saved, but on rebuild updateCaptionAttribute scales by the X
        // factor alone, about the caption's centre.
        info.setScaleFactorX(caption.getScaleX());
        info.setScaleFactorY(caption.getScaleY());
        info.setRotation(caption.getRotationZ());
        return info;
    }

    public static CompoundCaptionInfo saveCompoundCaptionData(NvsTimelineCompoundCaption caption) {
        CompoundCaptionInfo info = new CompoundCaptionInfo();
        info.setInPoint(caption.getInPoint());
        info.setOutPoint(caption.getOutPoint());
        // One attribute per sub caption, in index order, holding only its text;
        // updateCompoundCaptionAttribute writes them back by the same index.
        for (int i = 0; i < caption.getCaptionCount(); i++) {
            CompoundCaptionInfo.CaptionAttribute attribute = new CompoundCaptionInfo.CaptionAttribute();
            attribute.setCaptionText(caption.getText(i));
            info.getCaptionAttributeList().add(attribute);
        }
        info.setTranslation(caption.getCaptionTranslation());
        info.setScaleFactorX(caption.getScaleX());
        info.setScaleFactorY(caption.getScaleY());
        info.setRotation(caption.getRotationZ());
        return info;
    }

    public static StickerInfo saveStickerInfo(NvsTimelineAnimatedSticker sticker) {
        StickerInfo info = new StickerInfo();
        // The package id is what createTimeline passes to addAnimatedSticker to make the sticker
        // again.
        info.setId(sticker.getAnimatedStickerPackageId());
        info.setInPoint(sticker.getInPoint());
        info.setOutPoint(sticker.getOutPoint());
        // The z value keeps this sticker's stacking order against the other stickers when they are
        // rebuilt.
        info.setAnimateStickerZVal(sticker.getZValue());
        info.setHorizFlip(sticker.getHorizontalFlip());
        info.setTranslation(sticker.getTranslation());
        info.setScaleFactor(sticker.getScale());
        info.setRotation(sticker.getRotationZ());
        return info;
    }
}
