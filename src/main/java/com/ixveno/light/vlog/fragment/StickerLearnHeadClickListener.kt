/*
 * Item click listener for the learn head list. It forwards each click, with the adapter retyped to
 * hold LearningInfo entries, to the fragment's onItemClickListener, if set.
 */
package com.ixveno.light.vlog.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixveno.light.vlog.data.LearningMaterialBean

internal class StickerLearnHeadClickListener(private val fragment: StickerLearnFragment) : OnItemClickListener {
    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // The cast is unchecked; LearningCaptionLambda's own cast of the item is what fails if
        // types differ.
        fragment.onItemClickListener?.onLearnHeadClickListener(baseQuickAdapter as BaseQuickAdapter<LearningMaterialBean.LearningInfo, BaseViewHolder>, view, i)
    }
}
