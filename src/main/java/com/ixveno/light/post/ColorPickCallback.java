/*
 * Applies the caption and colour confirmed in a titles popup to the sticker currently selected in
 * VideoCoverActivity's sticker view. The NvsColor is turned into a hex string and parsed into an
 * Android colour int. A TitleSticker gets the text and colour on its border text. A
 * CompoundCaptionSticker gets them on the option at the activity's textIndex. Any other sticker,
 * or no sticker, stays unchanged, and the view is redrawn only in the two handled cases.
 */
package com.ixveno.light.post;

import android.graphics.Color;

import com.meicam.sdk.NvsColor;
import com.ixveno.light.ViewIds;
import com.ixveno.light.post.bean.StickerSpec;
import com.ixveno.light.post.utils.sticker.CompoundCaptionSticker;
import com.ixveno.light.post.utils.sticker.StickerItem;
import com.ixveno.light.post.utils.sticker.StickerView;
import com.ixveno.light.post.utils.sticker.TitleSticker;
import com.ixveno.light.timeline.util.ColorUtils;
import com.ixveno.light.vlog.popupwindow.TitlesPopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class ColorPickCallback implements TitlesPopupWindow.OnConfirmClickListener {
    final VideoCoverActivity activity;

    ColorPickCallback(VideoCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirmClick(String caption, NvsColor color) {
        Intrinsics.checkParameterIsNotNull(caption, "caption");
        Intrinsics.checkParameterIsNotNull(color, "color");
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // hex string must be in a form such as #RRGGBB or #AARRGGBB.
        int colorInt = Color.parseColor(ColorUtils.nvsColorToHexString(color));
        StickerItem currentSticker = ((StickerView) this.activity._$_findCachedViewById(ViewIds.stickerView)).getCurrentSticker();
        if (currentSticker instanceof TitleSticker) {
            TitleSticker sticker = (TitleSticker) currentSticker;
            sticker.getBorderText().setText(caption);
            sticker.getBorderText().setTextColor(colorInt);
            ((StickerView) this.activity._$_findCachedViewById(ViewIds.stickerView)).invalidate();
        } else if (currentSticker instanceof CompoundCaptionSticker) {
            CompoundCaptionSticker sticker2 = (CompoundCaptionSticker) currentSticker;
            ((StickerSpec.StickerOptions) sticker2.getMultiBorderText().getMultiTextOptions().get(this.activity.textIndex)).setText(caption);
            ((StickerSpec.StickerOptions) sticker2.getMultiBorderText().getMultiTextOptions().get(this.activity.textIndex)).setTextColor(colorInt);
            ((StickerView) this.activity._$_findCachedViewById(ViewIds.stickerView)).invalidate();
        }
    }
}
