/*
 * Turns gestures on ChartletView bars into timeline edits. When a drag or stretch ends, the bar's
 * pixel edges become timeline points through the fragment and are written to whatever
 * TimelineStickerUtil holds as selectedData, so a selection must exist first. Clicks and long
 * clicks find the item in allBeanList whose charletBean is the touched bean. A long click only
 * stores it as selected; a click posts the selection. Type codes -1, 0, 1 and 4 pick the item
 * class to cast to, and other codes are left untouched.
 */
package com.ixveno.light.vlog.fragment

import com.ixveno.light.timeline.util.TimelineStickerUtil
import com.ixveno.light.vlog.dataInfo.TimelineData
import com.ixveno.light.vlog.view.stickerview.ChartletView
import com.ixveno.light.vlog.view.stickerview.bean.AnimatedStickerItem
import com.ixveno.light.vlog.view.stickerview.bean.CaptionBean
import com.ixveno.light.vlog.view.stickerview.bean.CaptionStickerItem
import com.ixveno.light.vlog.view.stickerview.bean.ChartletBean
import com.ixveno.light.vlog.view.stickerview.bean.CompoundCaptionBean
import com.ixveno.light.vlog.view.stickerview.bean.CompoundCaptionStickerItem
import com.ixveno.light.vlog.view.stickerview.bean.DefaultCaptionStickerItem
import com.ixveno.light.vlog.view.stickerview.bean.StickerBean

/**
 * Uses the factory only to reach chartletFragment, whose getTimelinePoint maps a pixel position to
 * a timeline point.
 */
class ChartletTouchListener internal constructor(private val timeline:ChartletViewFactory) : ChartletView.ChartletListener {
    /**
     * A null bean returns at once. For any other bean, the move and an empty selection are posted
     * at the end, even when nothing is selected or the type code has no branch. The index i is not
     * read.
     */
    override fun onDragFinish(charletBean: ChartletBean?, i: Int) {
        if(charletBean == null) return
        val rectF=charletBean.backRectF

        // Both ends come from the bean's backRectF, so the new in and out points follow the bar's
        // current left and right edges.
        val inPoint=timeline.chartletFragment.getTimelinePoint(rectF.left)
        val outPoint=timeline.chartletFragment.getTimelinePoint(rectF.right)
        // The edited item is the selection, not an item found from the dragged bean; if they
        // differ, the selection receives the dragged bar's position.
        val item= TimelineStickerUtil.selectedData
        if(item != null){
            if(item.type==-1){
                // An item whose class does not match its type code makes this cast throw a
                // ClassCastException.
                val defaultCaptionStickerItem=item as DefaultCaptionStickerItem
                val timeLineSpec= defaultCaptionStickerItem.timeLineSpec
                if(timeLineSpec != null) {
                    // Out moves first when the span moves later, and in moves first otherwise. For
                    // a span of unchanged length, in therefore never passes out between the two
                    // calls: 10-20 moved to 30-40 goes through 10-40, not 30-20. A null spec skips
                    // this, but the record below is still updated.
                    if (outPoint> timeLineSpec.outPoint) {
                        timeLineSpec.changeOutPoint(outPoint)
                        timeLineSpec.changeInPoint(inPoint)
                    }else{
                        timeLineSpec.changeInPoint(inPoint)
                        timeLineSpec.changeOutPoint(outPoint)
                    }
                }
                run {
                    // Updates the stored caption record equal to this item's captionInfo with the
                    // bar's rect and points. return@run leaves the whole run block at the first
                    // match, and no match leaves the list as it was.
                    TimelineData.instance().captionData.forEach {
                        if (it == defaultCaptionStickerItem.captionInfo) {
                            it.rectF = charletBean.backRectF
                            it.inPoint = inPoint
                            it.outPoint = outPoint
                            return@run
                        }
                    }
                }
            }
            else if(item.type==0){
                val captionStickerItem=item as CaptionStickerItem
                val timeLineSpec= captionStickerItem.timeLineSpec
                if(timeLineSpec != null) {
                    if (outPoint> timeLineSpec.outPoint) {
                        timeLineSpec.changeOutPoint(outPoint)
                        timeLineSpec.changeInPoint(inPoint)
                    }else{
                        timeLineSpec.changeInPoint(inPoint)
                        timeLineSpec.changeOutPoint(outPoint)
                    }
                }
                run {
                    TimelineData.instance().captionData.forEach {
                        if (it == captionStickerItem.captionInfo) {
                            it.rectF = charletBean.backRectF
                            it.inPoint = inPoint
                            it.outPoint = outPoint
                            return@run
                        }
                    }
                }
            }
            else if(item.type==1){
                val stickerFxItem=item as AnimatedStickerItem
                val timeLineSpec= stickerFxItem.timeLineSpec
                if(timeLineSpec != null) {
                    if (outPoint> timeLineSpec.outPoint) {
                        timeLineSpec.changeOutPoint(outPoint)
                        timeLineSpec.changeInPoint(inPoint)
                    }else{
                        timeLineSpec.changeInPoint(inPoint)
                        timeLineSpec.changeOutPoint(outPoint)
                    }
                }
                run {
                    // Animated stickers are matched in stickerData against stickerInfo instead of
                    // in the caption list.
                    TimelineData.instance().stickerData.forEach {
                        if (it == stickerFxItem.stickerInfo) {
                            it.rectF = charletBean.backRectF
                            it.inPoint = inPoint
                            it.outPoint = outPoint
                            return@run
                        }
                    }
                }
            }
            else if(item.type==4){
                val compoundCaptionStickerItem=item as CompoundCaptionStickerItem
                val timeLineSpec= compoundCaptionStickerItem.timeLineSpec
                if(timeLineSpec != null) {
                    if (outPoint> timeLineSpec.outPoint) {
                        timeLineSpec.changeOutPoint(outPoint)
                        timeLineSpec.changeInPoint(inPoint)
                    }else{
                        timeLineSpec.changeInPoint(inPoint)
                        timeLineSpec.changeOutPoint(outPoint)
                    }
                }
                run {
                    // Compound captions are matched in compoundCaptionArray against
                    // compoundCaptionInfo.
                    TimelineData.instance().compoundCaptionArray.forEach {
                        if (it == compoundCaptionStickerItem.compoundCaptionInfo) {
                            it.rectF = charletBean.backRectF
                            it.inPoint = inPoint
                            it.outPoint = outPoint
                            return@run
                        }
                    }
                }
            }
        }
        // Posts the move first, then a selection with no item and true.
        TimelineStickerUtil.postMove()
        TimelineStickerUtil.postSelect(null,true)
    }

    override fun onScrollX(x: Int) {

    }

    /**
     * Unlike onClick, this only stores the selection and posts nothing; a bean with no item in
     * allBeanList keeps the previous selection.
     */
    override fun onLongClick(charletBean: ChartletBean, x: Int, y: Int) {
        val item = TimelineStickerUtil.allBeanList.find {
            it.charletBean == charletBean
        }
        if(item!=null) {
            TimelineStickerUtil.selectedData=item
        }
    }

    /**
     * selectState is passed on unchanged; a bean without a matching item is ignored.
     */
    override fun onClick(charletBean: ChartletBean, selectState: Boolean) {
        val item = TimelineStickerUtil.allBeanList.find {
            it.charletBean == charletBean
        }
        if(item!=null) {
            TimelineStickerUtil.postSelect(item,selectState)
        }
    }

    /**
     * Intermediate stretch positions are ignored; timing is written only when the stretch
     * finishes.
     */
    override fun onStretchProcess(charletBean: ChartletBean, left: Float, right: Float, offset: Float) {

    }

    /**
     * Unlike a drag, a stretch writes in then out in a fixed order, copies the raw pixel edges
     * into the bean's backRectF, and posts nothing. With no selection or an unmatched type code,
     * nothing changes.
     */
    override fun onStretchFinish(charletBean: ChartletBean, left: Float, right: Float, offset: Float) {
        // left and right stay in pixels for the rect; l and r are the timeline points derived from
        // them.
        val l = (timeline.chartletFragment.getTimelinePoint(left))
        val r = (timeline.chartletFragment.getTimelinePoint(right))
        val item= TimelineStickerUtil.selectedData
        if(item != null){
            if(item.type==-1){
                val defaultCaptionStickerItem=item as DefaultCaptionStickerItem
                val timeLineSpec= defaultCaptionStickerItem.timeLineSpec
                // The safe calls skip a null spec or info one by one while the other updates still
                // run; a bean of another class makes the CaptionBean cast throw.
                timeLineSpec?.changeInPoint(l)
                timeLineSpec?.changeOutPoint(r)
                defaultCaptionStickerItem.captionInfo?.inPoint=l
                defaultCaptionStickerItem.captionInfo?.outPoint=r
                (defaultCaptionStickerItem.charletBean as CaptionBean?)?.backRectF?.left=left
                (defaultCaptionStickerItem.charletBean as CaptionBean?)?.backRectF?.right=right
            }
            else if(item.type==0){
                val captionStickerItem=item as CaptionStickerItem
                val timeLineSpec= captionStickerItem.timeLineSpec
                timeLineSpec?.changeInPoint(l)
                timeLineSpec?.changeOutPoint(r)
                captionStickerItem.captionInfo?.inPoint=l
                captionStickerItem.captionInfo?.outPoint=r
                (captionStickerItem.charletBean as CaptionBean?)?.backRectF?.left=left
                (captionStickerItem.charletBean as CaptionBean?)?.backRectF?.right=right
            }
            else if(item.type==1){
                val stickerFxItem=item as AnimatedStickerItem
                val timeLineSpec= stickerFxItem.timeLineSpec
                timeLineSpec?.changeInPoint(l)
                timeLineSpec?.changeOutPoint(r)
                stickerFxItem.stickerInfo?.inPoint=l
                stickerFxItem.stickerInfo?.outPoint=r
                (stickerFxItem.charletBean as StickerBean?)?.backRectF?.left=left
                (stickerFxItem.charletBean as StickerBean?)?.backRectF?.right=right
            }
            else if(item.type==4){
                val compoundCaptionStickerItem=item as CompoundCaptionStickerItem
                val timeLineSpec= compoundCaptionStickerItem.timeLineSpec
                timeLineSpec?.changeInPoint(l)
                timeLineSpec?.changeOutPoint(r)
                compoundCaptionStickerItem.compoundCaptionInfo?.inPoint=l
                compoundCaptionStickerItem.compoundCaptionInfo?.outPoint=r
                (compoundCaptionStickerItem.charletBean as CompoundCaptionBean?)?.backRectF?.left=left
                (compoundCaptionStickerItem.charletBean as CompoundCaptionBean?)?.backRectF?.right=right
            }
        }
    }
}
