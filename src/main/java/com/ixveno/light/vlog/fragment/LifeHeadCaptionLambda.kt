/*
 * When invoked, casts the item at a fixed adapter position to a life material DataBean and hands
 * it to TimelineStickerUtil to add as a life-head compound caption.
 */
package com.ixveno.light.vlog.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixveno.light.timeline.util.TimelineStickerUtil
import com.ixveno.light.vlog.data.LifeMaterialBean

internal class LifeHeadCaptionLambda(private val adapter: BaseQuickAdapter<*, *>, private val position: Int) : Function0<Unit> {
    override fun invoke() {
        TimelineStickerUtil.addLifeHeadCompoundCaption(adapter.data[position] as LifeMaterialBean.DataBeanX.DataBean)
    }
}
