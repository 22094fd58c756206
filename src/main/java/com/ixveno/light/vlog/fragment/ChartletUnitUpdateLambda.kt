/*
 * When invoked, places one sticker item on the fragment's thumbnail strip. Its type code picks the
 * subclass: -1 and 0 are captions, 1 an animated sticker, 4 a compound caption, and any other code
 * does nothing. Each branch reads the item's timeline spec and bean, returns early if either is
 * null, and sets the bean's pixel width from its time span. It then adds the bean to the fragment
 * and copies the bean's back rectangle into the item's info object. The fragment must have a
 * laid-out view, since the width uses the strip view's measured width.
 */
package com.ixveno.light.vlog.fragment

import com.meicam.sdk.NvsMultiThumbnailSequenceView
import com.ixveno.light.ViewIds
import com.ixveno.light.vlog.view.stickerview.bean.BaseStickerItem
import com.ixveno.light.vlog.view.stickerview.bean.CaptionBean
import com.ixveno.light.vlog.view.stickerview.bean.CaptionStickerItem
import com.ixveno.light.vlog.view.stickerview.bean.CompoundCaptionBean
import com.ixveno.light.vlog.view.stickerview.bean.CompoundCaptionStickerItem
import com.ixveno.light.vlog.view.stickerview.bean.StickerBean
import com.ixveno.light.vlog.view.stickerview.bean.AnimatedStickerItem
import com.ixveno.light.vlog.view.stickerview.bean.DefaultCaptionStickerItem

internal class ChartletUnitUpdateLambda(private val fragment: ChartletFragment, private val baseUnitData: BaseStickerItem<*, *>) : Function0<Unit> {
    override fun invoke() {
        val chartletWidth: Float
        // A type code whose item is not of the matching subclass makes the cast throw
        // ClassCastException.
        when (baseUnitData.type) {
            -1 -> {
                val textUnitBean = baseUnitData as DefaultCaptionStickerItem
                val textSpec = textUnitBean.timeLineSpec
                // A missing spec or bean ends the whole invocation before addData, so the item is
                // not added to the strip.
                if (textSpec == null) {
                    return
                }
                // The nullable cast still throws if charletBean holds some other bean type; it
                // yields null only for a null bean.
                val captionBean2 = textUnitBean.charletBean as CaptionBean?
                if (captionBean2 == null) {
                    return
                }
                // Width is the unit's share of the timeline times the usable strip width. For
                // example, in 0 to out 2,000,000 on a 10,000,000 timeline, with a 1,200 px view
                // and mScreenWidth of 200, gives 0.2 * 1,000 = 200 px. A zero duration gives an
                // infinite or NaN width. requireView throws if the fragment has no view.
                chartletWidth = (textSpec.outPoint - textSpec.inPoint).toFloat() * (fragment.requireView().findViewById<NvsMultiThumbnailSequenceView>(ViewIds.multiThumbnailSequenceView).getMeasuredWidth() - fragment.mScreenWidth) / fragment.mTimeline.duration.toFloat()
                captionBean2.setcChartletWidth(chartletWidth)
                val text = textSpec.text
                // Null text is written back as an empty string before the bean is added; non-null
                // text is left unchanged.
                textSpec.text = text ?: ""
                fragment.addData(captionBean2)
                // The back rectangle is read only after addData has run; with no caption info the
                // rectangle is not copied.
                val captionInfo = textUnitBean.captionInfo
                if (captionInfo != null) {
                    captionInfo.rectF = captionBean2.getBackRectF()
                }
            }
            // Same steps as the -1 branch, for a CaptionStickerItem.
            0 -> {
                val captionUnitBean = baseUnitData as CaptionStickerItem
                val captionSpec = captionUnitBean.timeLineSpec
                if (captionSpec == null) {
                    return
                }
                val captionBean = captionUnitBean.charletBean as CaptionBean?
                if (captionBean == null) {
                    return
                }
                // Same width formula as the -1 branch: time-span share times strip width minus
                // mScreenWidth.
                chartletWidth = (captionSpec.outPoint - captionSpec.inPoint).toFloat() * (fragment.requireView().findViewById<NvsMultiThumbnailSequenceView>(ViewIds.multiThumbnailSequenceView).getMeasuredWidth() - fragment.mScreenWidth) / fragment.mTimeline.duration.toFloat()
                captionBean.setcChartletWidth(chartletWidth)
                val text = captionSpec.text
                captionSpec.text = text ?: ""
                fragment.addData(captionBean)
                val captionInfo = captionUnitBean.captionInfo
                if (captionInfo != null) {
                    captionInfo.rectF = captionBean.getBackRectF()
                }
            }
            // Animated sticker branch: there is no text handling, and the rectangle goes to
            // stickerInfo.
            1 -> {
                val stickerUnitBean = baseUnitData as AnimatedStickerItem
                val stickerSpec = stickerUnitBean.timeLineSpec
                if (stickerSpec == null) {
                    return
                }
                val chartletBean2 = stickerUnitBean.charletBean as StickerBean?
                if (chartletBean2 == null) {
                    return
                }
                // Same width formula as the caption branches.
                chartletWidth = (stickerSpec.outPoint - stickerSpec.inPoint).toFloat() * (fragment.requireView().findViewById<NvsMultiThumbnailSequenceView>(ViewIds.multiThumbnailSequenceView).getMeasuredWidth() - fragment.mScreenWidth) / fragment.mTimeline.duration.toFloat()
                chartletBean2.setcChartletWidth(chartletWidth)
                fragment.addData(chartletBean2)
                val stickerInfo = stickerUnitBean.stickerInfo
                if (stickerInfo != null) {
                    stickerInfo.rectF = chartletBean2.getBackRectF()
                }
            }
            // Compound caption branch: it uses CompoundCaptionBean, has no text handling, and
            // fills compoundCaptionInfo.
            4 -> {
                val compoundCaptionUnitBean = baseUnitData as CompoundCaptionStickerItem
                val timeLineSpec = compoundCaptionUnitBean.timeLineSpec
                if (timeLineSpec == null) {
                    return
                }
                val chartletBean = compoundCaptionUnitBean.charletBean as CompoundCaptionBean?
                if (chartletBean == null) {
                    return
                }
                // Same width formula as the other branches.
                chartletWidth = (timeLineSpec.outPoint - timeLineSpec.inPoint).toFloat() * (fragment.requireView().findViewById<NvsMultiThumbnailSequenceView>(ViewIds.multiThumbnailSequenceView).getMeasuredWidth() - fragment.mScreenWidth) / fragment.mTimeline.duration.toFloat()
                chartletBean.setcChartletWidth(chartletWidth)
                fragment.addData(chartletBean)
                val compoundCaptionInfo = compoundCaptionUnitBean.compoundCaptionInfo
                if (compoundCaptionInfo != null) {
                    compoundCaptionInfo.rectF = chartletBean.getBackRectF()
                }
            }
        }
    }
}
