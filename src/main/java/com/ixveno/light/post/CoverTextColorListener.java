/*
 * Applies the text and color confirmed in the titles popup to the sticker currently selected in
 * the sticker view. The NvsColor becomes a hex string and then an Android color int. A title
 * sticker takes both values on its single border text, while a compound caption sticker updates
 * only the text option at the activity's selectedTextIndex. Any other kind of sticker, or no
 * sticker at all, is left untouched, and the view is invalidated only after a change so it
 * redraws.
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

//颜色回调
public final class CoverTextColorListener implements TitlesPopupWindow.OnConfirmClickListener {
    final PostTextAddCoverActivity activity;

    CoverTextColorListener(PostTextAddCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirmClick(String caption, NvsColor color) {
        // Both arguments must be non-null; the Kotlin checks throw before any sticker is changed.
        Intrinsics.checkParameterIsNotNull(caption, "caption");
        Intrinsics.checkParameterIsNotNull(color, "color");
        // Converts through a hex string into an ARGB int; Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        int parseColor = Color.parseColor(ColorUtils.nvsColorToHexString(color));

        StickerView stickerView = (StickerView) activity._$_findCachedViewById(ViewIds.stickerView);
        Intrinsics.checkExpressionValueIsNotNull(stickerView, "stickerView");
        StickerItem currentSticker = stickerView.getCurrentSticker();
        // instanceof is false for null, so with no current sticker neither branch runs.
        if (currentSticker instanceof TitleSticker) {
            TitleSticker titleSticker = (TitleSticker) currentSticker;
            titleSticker.getBorderText().setText(caption);
            titleSticker.getBorderText().setTextColor(parseColor);
            stickerView.invalidate();
        } else if (currentSticker instanceof CompoundCaptionSticker) {
            // The option list is indexed by the activity's selectedTextIndex, which must lie
            // inside that list when the popup is confirmed.
            CompoundCaptionSticker compoundCaptionSticker = (CompoundCaptionSticker) currentSticker;
            ((StickerSpec.StickerOptions) compoundCaptionSticker.getMultiBorderText().getMultiTextOptions().get(activity.selectedTextIndex)).setText(caption);
            ((StickerSpec.StickerOptions) compoundCaptionSticker.getMultiBorderText().getMultiTextOptions().get(activity.selectedTextIndex)).setTextColor(parseColor);
            stickerView.invalidate();
        }
    }
}
