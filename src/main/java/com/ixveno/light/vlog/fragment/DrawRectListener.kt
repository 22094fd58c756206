/*
 * Turns DrawRect gestures into edits of the timeline item held in
 * TimelineStickerUtil.selectedData, dispatching on its type: -1 and 0 hold captions, 1 an animated
 * sticker, 4 a compound caption. Drag and scale/rotate cast the item to its sticker class, change
 * the SDK object, copy the resulting transform into the item's info record, ask the VideoFragment
 * to refresh coordinates and re-seek the timeline to its current position. Touch and drag act only
 * in MODE_SHOW. Deletion and outside clicks show or hide the DrawRect found through ViewIds.
 */
package com.ixveno.light.vlog.fragment

import android.graphics.PointF
import com.meicam.sdk.NvsLiveWindow
import com.meicam.sdk.NvsTimelineAnimatedSticker
import com.meicam.sdk.NvsTimelineCaption
import com.meicam.sdk.NvsTimelineCompoundCaption
import com.ixveno.light.ViewIds
import com.ixveno.light.timeline.util.TimelineStickerUtil
import com.ixveno.light.vlog.view.DrawRect
import com.ixveno.light.vlog.view.stickerview.bean.AnimatedStickerItem
import com.ixveno.light.vlog.view.stickerview.bean.CaptionStickerItem
import com.ixveno.light.vlog.view.stickerview.bean.CompoundCaptionStickerItem
import com.ixveno.light.vlog.view.stickerview.bean.DefaultCaptionStickerItem

/**
 * DrawRectView绘制listener
 */
class DrawRectListener internal constructor(private val fragment: VideoFragment) : DrawRect.OnDrawRectListener {
    /**
     * 对齐
     */
    override fun onAlignClick() {}

    /**
     * 水平翻转
     */
    override fun onHorizFlipClick() {}

    /**
     * DrawRect窗口删除按钮点击事件
     */
    override fun onDel() {
        // Without a selection nothing happens, not even hiding the DrawRect; with one, removal
        // runs only when the fragment confirms the object is its current selection.
        TimelineStickerUtil.selectedData?.let {
            // Types -1 and 0 both hold an NvsTimelineCaption and take identical steps; any other
            // type removes nothing but still hides the DrawRect below.
            when (it.type) {
                -1 -> {
                    val caption = it.timeLineSpec as NvsTimelineCaption
                    if (fragment.isSelectedCaption(caption)) {
                        TimelineStickerUtil.removeTimelineSpec(caption)
                        fragment.changeCaptionRectVisible(caption)
                    }
                }

                0 -> {
                    val caption = it.timeLineSpec as NvsTimelineCaption
                    if (fragment.isSelectedCaption(caption)) {
                        TimelineStickerUtil.removeTimelineSpec(caption)
                        fragment.changeCaptionRectVisible(caption)
                    }
                }

                1 -> {
                    val sticker = it.timeLineSpec as NvsTimelineAnimatedSticker
                    if (fragment.isSelectedSticker(sticker)) {
                        TimelineStickerUtil.removeTimelineSpec(sticker)
                        fragment.changeAnimatedStickerRectVisible(sticker)
                    }
                }

                4 -> {
                    val caption = it.timeLineSpec as NvsTimelineCompoundCaption
                    if (fragment.isSelectedCompoundCaption(caption)) {
                        TimelineStickerUtil.removeTimelineSpec(caption)
                        fragment.changeCompoundCaptionRectVisible(caption)
                    }
                }
            }
            // Reached for every type, including those no branch matched and those the fragment
            // declined to remove.
            fragment.requireView().findViewById<DrawRect>(ViewIds.drawRect).setShow(false)
        }
    }

    /**
     * A tap outside the rect hides it and clears the selection by posting a null item with false.
     */
    override fun onBeyondDrawRectClick() {
        fragment.requireView().findViewById<DrawRect>(ViewIds.drawRect).setShow(false)
        TimelineStickerUtil.postVideoSelected(null, false)
    }

    /**
     * DrawRect窗口触摸时触发
     *
     * @param curPoint      触摸到屏幕的坐标
     */
    override fun onTouchDown(curPoint: PointF) {
        // Touches are ignored outside MODE_SHOW.
        if (fragment.CURRENT_MODE == VideoFragment.MODE_SHOW) {
            // The inside test runs before selectMediaStickerByDownPointer, so it reflects the
            // state before that call; in MODE_SHOW both calls always run.
            val isInnerDraw = fragment.curPointIsInnerDrawRect(curPoint.x.toInt(), curPoint.y.toInt())
            val isSelect = fragment.selectMediaStickerByDownPointer(curPoint)
            // Outside the current rect the DrawRect shows exactly when the down point selected an
            // item, e.g. a tap that gives isSelect false hides it.
            if (!isInnerDraw) { // 如果不在字幕之内
                // 如果点事件为按下时，被选中
                fragment.requireView().findViewById<DrawRect>(ViewIds.drawRect).setShow(isSelect)
            } else {
                // Inside the rect, visibility ignores isSelect: selectedShowMode 0 shows it, any
                // other value hides it.
                if (fragment.selectedShowMode == 0) {
                    fragment.requireView().findViewById<DrawRect>(ViewIds.drawRect).setShow(true)
                } else {
                    fragment.requireView().findViewById<DrawRect>(ViewIds.drawRect).setShow(false)
                }
            }
        }
    }

    /**
     * DrawRect窗口移动时触发
     *
     * @param prePointF      手指之前触摸到屏幕的坐标
     * @param nowPointF      手指现在触摸到屏幕上的坐标
     */
    override fun onDrag(prePointF: PointF, nowPointF: PointF) {
        // Dragging edits nothing outside MODE_SHOW.
        if (fragment.CURRENT_MODE == VideoFragment.MODE_SHOW) {
            // 移动前和移动后在画面上点击点坐标转化为画面实际点坐标
            val prePoint = fragment.requireView().findViewById<NvsLiveWindow>(ViewIds.liveWindow).mapViewToCanonical(prePointF)
            // Both points go through the same mapping, so the delta is in the live window's
            // canonical coordinates, not view pixels.
            val nowPoint = fragment.requireView().findViewById<NvsLiveWindow>(ViewIds.liveWindow).mapViewToCanonical(nowPointF)

            // 计算坐标差
            val x = nowPoint.x - prePoint.x
            // Example: canonical points (-50, 30) then (-20, 10) give the delta (30, -20) passed
            // to the translate call.
            val y = nowPoint.y - prePoint.y

            val selectedData = TimelineStickerUtil.selectedData
            // A null selection gives a null type, which matches no branch, so nothing moves.
            when (selectedData?.type) {
                -1 -> {
                    (selectedData as DefaultCaptionStickerItem).timeLineSpec?.let {
                        // In this method only the default caption branch checks that the fragment
                        // still has the caption selected; type 0 below moves without that check.
                        if (fragment.isSelectedCaption(it)) {
                            it.translateCaption(PointF(x, y))
                            fragment.updateCaptionCoordinate(it)
                            // The translation is read back from the SDK object after the move, so
                            // the info stores the resulting position rather than this delta; a
                            // null info is skipped.
                            selectedData.captionInfo?.let { info ->
                                info.translation = it.captionTranslation
                            }
                            // Re-seeks to the position the timeline is already at, passing 2 for
                            // caption types; the sticker branch passes 4.
                            fragment.seekTimeline(fragment.mStreamingContext.getTimelineCurrentPosition(fragment.timeline), 2)
                        }
                    }
                }

                0 -> {
                    (selectedData as CaptionStickerItem).timeLineSpec?.let {
                        it.translateCaption(PointF(x, y))
                        fragment.updateCaptionCoordinate(it, 0)
                        selectedData.captionInfo?.let { info ->
                            info.translation = it.captionTranslation
                        }
                        fragment.seekTimeline(fragment.mStreamingContext.getTimelineCurrentPosition(fragment.timeline), 2)
                    }
                }

                1 -> {
                    (selectedData as AnimatedStickerItem).timeLineSpec?.let {
                        it.translateAnimatedSticker(PointF(x, y))
                        // Here the info is updated before the fragment's coordinate refresh, the
                        // reverse of the caption branches; both read the same moved sticker.
                        selectedData.stickerInfo?.let { info ->
                            info.translation = it.translation
                        }
                        fragment.updateAnimatedStickerCoordinate(it)
                        fragment.seekTimeline(fragment.mStreamingContext.getTimelineCurrentPosition(fragment.timeline), 4)
                    }
                }

                4 -> {
                    (selectedData as CompoundCaptionStickerItem).timeLineSpec?.let {
                        it.translateCaption(PointF(x, y))
                        // Compound captions keep their transform in compoundCaptionInfo, not
                        // captionInfo.
                        selectedData.compoundCaptionInfo?.let { item -> item.translation = it.captionTranslation }
                        fragment.updateCompoundCaptionCoordinate(it)
                        fragment.seekTimeline(fragment.mStreamingContext.getTimelineCurrentPosition(fragment.timeline), 2)
                    }
                }
            }
        }
    }

    /**
     * DrawRect窗口伸缩旋转时触发
     *  @param scale      缩放系数
     * @param anchor     不动点
     * @param rotation   旋转角度
     */
    override fun onScaleAndRotate(scale: Float, anchor: PointF, rotation: Float) {
        // Unlike touch and drag, scaling and rotating are not gated on MODE_SHOW.
        val liveWindow = fragment.requireView().findViewById<NvsLiveWindow>(ViewIds.liveWindow)
        // The anchor is mapped to canonical coordinates and passed as the fixed point of the
        // scale.
        val centerPoint = liveWindow.mapViewToCanonical(anchor)
        val selectedData = TimelineStickerUtil.selectedData
        // Every branch here first checks the fragment's selection of the object, applies scale
        // before rotation, then stores rotationZ and scale as read back from the SDK object.
        when (selectedData?.type) {
            -1 -> {
                (selectedData as DefaultCaptionStickerItem).timeLineSpec?.let {
                    if (fragment.isSelectedCaption(it)) {
                        it.scaleCaption(scale, centerPoint)
                        // Plain captions rotate without the anchor, while the compound caption
                        // branch also passes centerPoint to rotateCaption.
                        it.rotateCaption(rotation)
                        selectedData.captionInfo?.let { info ->
                            info.rotation = it.rotationZ
                            info.scaleFactorX = it.scaleX
                            info.scaleFactorY = it.scaleY
                        }
                        fragment.updateCaptionCoordinate(it)
                        fragment.seekTimeline(fragment.mStreamingContext.getTimelineCurrentPosition(fragment.timeline), 2)
                    }
                }
            }

            0 -> {
                (selectedData as CaptionStickerItem).timeLineSpec?.let {
                    if (fragment.isSelectedCaption(it)) {
                        it.scaleCaption(scale, centerPoint)
                        it.rotateCaption(rotation)
                        selectedData.captionInfo?.let { info ->
                            info.rotation = it.rotationZ
                            info.scaleFactorX = it.scaleX
                            info.scaleFactorY = it.scaleY
                        }
                        fragment.updateCaptionCoordinate(it)
                        fragment.seekTimeline(fragment.mStreamingContext.getTimelineCurrentPosition(fragment.timeline), 2)
                    }
                }
            }

            1 -> {
                (selectedData as AnimatedStickerItem).timeLineSpec?.let {
                    if (fragment.isSelectedSticker(it)) {
                        it.scaleAnimatedSticker(scale, centerPoint)
                        it.rotateAnimatedSticker(rotation)
                        selectedData.stickerInfo?.let { info ->
                            info.rotation = it.rotationZ
                            // Animated stickers store one scale factor, where the caption branches
                            // store separate X and Y factors.
                            info.scaleFactor = it.scale
                        }
                        fragment.updateAnimatedStickerCoordinate(it)
                        fragment.seekTimeline(fragment.mStreamingContext.getTimelineCurrentPosition(fragment.timeline), 4)
                    }
                }
            }

            4 -> {
                (selectedData as CompoundCaptionStickerItem).timeLineSpec?.let {
                    if (fragment.isSelectedCompoundCaption(it)) {
                        it.scaleCaption(scale, centerPoint)
                        it.rotateCaption(rotation, centerPoint)
                        selectedData.compoundCaptionInfo?.let { info ->
                            info.rotation = it.rotationZ
                            info.scaleFactorX = it.scaleX
                            info.scaleFactorY = it.scaleY
                        }
                        fragment.updateCompoundCaptionCoordinate(it)
                        fragment.seekTimeline(fragment.mStreamingContext.getTimelineCurrentPosition(fragment.timeline), 2)
                    }
                }
            }
        }
    }
}
