/*
 * Passes item clicks from a quick adapter on to the sticker life fragment's own listener, with the
 * adapter cast to one that holds LifeMaterialBean data entries.
 */
package com.ixveno.light.vlog.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixveno.light.vlog.data.LifeMaterialBean

class StickerLifeItemClickListener(private val stickerLifeFragment: StickerLifeFragment): OnItemClickListener {
    override
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The safe call skips the click when onItemClickListener is null.
        stickerLifeFragment.onItemClickListener?.onLifeHeadClickListener(
            adapter as BaseQuickAdapter<LifeMaterialBean.DataBeanX.DataBean, BaseViewHolder>,
            view,
            position
        )
    }
}
