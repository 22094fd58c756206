/*
 * Item click listener for the emoji list. It forwards each click to the fragment's
 * onItemClickListener, or ignores it when that listener is null.
 */
package com.ixveno.light.vlog.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixveno.light.vlog.data.AssetItem

internal class StickerEmojiClickListener(private val fragment: StickerEmojiFragment) : OnItemClickListener {
    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // The unchecked cast retypes the adapter as holding AssetItem; the item types themselves
        // are not checked here.
        fragment.onItemClickListener?.onEmojiClickListener(baseQuickAdapter as BaseQuickAdapter<AssetItem, BaseViewHolder>, view, i)
    }
}
