/*
 * Carries out the marker popup's delete and reverse actions on whichever sticker is currently
 * selected in the fragment's sticker view.
 */
package com.ixveno.light.post.imageeditor

import com.ixveno.light.ViewIds
import com.ixveno.light.post.imageeditor.popupwindow.MarkerPopupWindow
import com.ixveno.light.post.utils.sticker.MarkSticker
import com.ixveno.light.post.utils.sticker.StickerView

class PictureEditPopupListener(
    private val fragment: PictureEditFragment
) : MarkerPopupWindow.MarkerClickListener {
    override fun onDelete() {
        // rootView is force-unwrapped, so this throws if the fragment has no view.
        fragment.rootView!!.findViewById<StickerView>(ViewIds.sticker_view).removeCurrentSticker()
    }

    override fun onReverse() {
        // Reverse applies only to mark stickers; any other selected sticker is left unchanged.
        if (fragment.rootView!!.findViewById<StickerView>(ViewIds.sticker_view)
                .currentSticker is MarkSticker
        ) {
            val sticker =
                fragment.rootView!!.findViewById<StickerView>(ViewIds.sticker_view)
                    .currentSticker as MarkSticker
            // Each call flips the flag, so two reverses restore the first state.
            sticker.markerText.marktextOption.isResvered = !sticker.markerText.marktextOption.isResvered
            // The view is invalidated so the flipped marker is redrawn at once.
            fragment.rootView!!.findViewById<StickerView>(ViewIds.sticker_view).invalidate()
        }
    }

}
