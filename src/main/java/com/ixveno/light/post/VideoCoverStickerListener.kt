/*
 * Handles sticker clicks on the video cover screen by opening the activity's text edit popup. The
 * popup is prefilled with the clicked text and its colour, under the cover limit. All other
 * sticker events do nothing. For compound captions, the clicked part's index goes into the
 * activity's textIndex before the popup appears.
 */
package com.ixveno.light.post

import android.graphics.PointF
import com.ixveno.light.post.bean.StickerSpec
import com.ixveno.light.post.utils.sticker.CompoundCaptionSticker
import com.ixveno.light.post.utils.sticker.StickerItem
import com.ixveno.light.post.utils.sticker.StickerView
import com.ixveno.light.post.utils.sticker.TitleSticker
import com.ixveno.light.vlog.popupwindow.TitlesPopupWindow

class VideoCoverStickerListener(private val activity : VideoCoverActivity) : StickerView.StickerEventListener {
    override fun onStickerZoomFinished(sticker: StickerItem) {
    }

    override fun onStickerFlipped(sticker: StickerItem) {
    }

    override fun onStickerDragFinished(sticker: StickerItem) {
    }


    override fun onStickerDoubleTapped(sticker: StickerItem) {
    }

    override fun onStickerAdded(sticker: StickerItem) {
    }

    override fun onStickerClicked(sticker: StickerItem, downPoint: PointF) {
        // A title sticker holds one bordered text, which is edited directly.
        if (sticker is TitleSticker) {
            activity.mTextEditPop.showDialog(
                sticker.borderText.text,
                sticker.borderText.textColor,
                limit = TitlesPopupWindow.LIMIT_COVER_FILTER
            )
        } else if (sticker is CompoundCaptionSticker) {
            // This resolves which text part of the caption lies under the touch point; -1 counts
            // as a miss.
            val indexOf = sticker.indexOf(downPoint)
            // The index is written even on a miss, so a tap outside every part clears an earlier
            // choice.
            activity.textIndex = indexOf
            if (indexOf != -1) {
                // Both text and colour come from the option at that index, after a cast to
                // StickerOptions.
                activity.mTextEditPop.showDialog(
                    (sticker.multiBorderText.multiTextOptions[indexOf] as StickerSpec.StickerOptions).text,
                    (sticker.multiBorderText.multiTextOptions[indexOf] as StickerSpec.StickerOptions).textColor,
                    limit = TitlesPopupWindow.LIMIT_COVER_FILTER)
            }
        }
    }

    override fun onStickerTouchedDown(sticker: StickerItem) {
    }

    override fun onStickerDeleted(sticker: StickerItem) {
    }

}
