/*
 * Handles taps in the crop-ratio list. A tap on a row other than the stored selection tells the
 * dialog's crop listener whether that row is first or last and passes its ratio, then redraws that
 * row and the previous one.
 */
package com.ixveno.light.post.imageeditor.popupwindow

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixveno.light.post.imageeditor.data.CropOption

internal class CropItemClickListener(val dialog: CropPicDialog) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (dialog.lastSelectedPosition != position) {
            val item = adapter.data[position] as CropOption
            dialog.cropClickListener.onCropClick(
                position == 0,
                adapter.data.lastIndex == position,
                item.ration
            )
            adapter.notifyItemChanged(position)

            // -1 means nothing was selected yet, so there is no old row to redraw.
            if (dialog.lastSelectedPosition != -1) {
                adapter.notifyItemChanged(dialog.lastSelectedPosition)
            }
        }

        // The last item is never kept as the selected position
        if (adapter.data.lastIndex != position) {
            // Because the last row is skipped here, tapping it repeatedly fires the callback each
            // time.
            dialog.lastSelectedPosition = position
        }
    }

}
