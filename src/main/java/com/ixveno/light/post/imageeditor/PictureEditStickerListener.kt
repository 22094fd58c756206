/*
 * Routes taps on stickers in the picture editor. Title and compound caption stickers open the
 * fragment's text edit dialog, prefilled with the tapped text and its colour. Mark stickers open
 * the marker popup at the sticker's point. All other sticker events are ignored.
 */
package com.ixveno.light.post.imageeditor

import android.graphics.PointF
import com.ixveno.light.post.bean.StickerSpec
import com.ixveno.light.post.utils.sticker.CompoundCaptionSticker
import com.ixveno.light.post.utils.sticker.MarkSticker
import com.ixveno.light.post.utils.sticker.StickerItem
import com.ixveno.light.post.utils.sticker.StickerView
import com.ixveno.light.post.utils.sticker.TitleSticker
import com.ixveno.light.vlog.popupwindow.TitlesPopupWindow

class PictureEditStickerListener(
    private val fragment: PictureEditFragment
) : StickerView.StickerEventListener {
    override fun onStickerAdded(sticker: StickerItem) {
    }

    override fun onStickerClicked(sticker: StickerItem, downPoint: PointF) {
        if (sticker is TitleSticker) {
            val title = sticker.borderText
            fragment.textEditDialog.showDialog(
                title.text,
                title.textColor,
                false,
                TitlesPopupWindow.LIMIT_COVER_FILTER
            )
        } else if (sticker is CompoundCaptionSticker) {
            // indexOf maps the touch point to one of the caption's text parts.
            val position = sticker.indexOf(downPoint)
            // The position is stored even when it is -1, so currentPosition always reflects the
            // latest tap.
            fragment.currentPosition = position
            // A result of -1 means the tap hit no text part, so no dialog opens.
            if (position != -1) {
                // The cast throws if that option is not a StickerOptions.
                val title = sticker.multiBorderText.multiTextOptions[position] as StickerSpec.StickerOptions
                fragment.textEditDialog.showDialog(
                    title.text,
                    title.textColor,
                    false,
                    TitlesPopupWindow.LIMIT_COVER_FILTER
                )
            }
        } else if (sticker is MarkSticker) {
            // The popup is anchored to the fragment's root view. The mapped point is truncated to
            // int, so an x of 120.7 becomes 120.
            fragment.markerPopupwindow.show(
                fragment.rootView!!,
                sticker.mappedPoint.x.toInt(),
                sticker.mappedPoint.y.toInt()
            )
        }
    }

    override fun onStickerDoubleTapped(sticker: StickerItem) {

    }

    override fun onStickerDeleted(sticker: StickerItem) {
    }

    override fun onStickerDragFinished(sticker: StickerItem) {
    }

    override fun onStickerZoomFinished(sticker: StickerItem) {
    }

    override fun onStickerFlipped(sticker: StickerItem) {
    }

    override fun onStickerTouchedDown(sticker: StickerItem) {
    }

}
