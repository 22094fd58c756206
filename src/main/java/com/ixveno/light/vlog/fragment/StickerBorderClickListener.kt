/*
 * Item click listener for the border list. It forwards the adapter, view and position to the
 * fragment's onItemClickListener; if that listener is null, the click is ignored.
 */
package com.ixveno.light.vlog.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixveno.light.download2.NvAsset

internal class StickerBorderClickListener(private val fragment: StickerBorderFragment) : OnItemClickListener {
    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // The generic cast is unchecked, so a wrong item type only fails where items are read.
        fragment.onItemClickListener?.onBorderClickListener(baseQuickAdapter as BaseQuickAdapter<NvAsset, BaseViewHolder>, view, i)
    }
}
