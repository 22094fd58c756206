/*
 * Turns gestures on a MyFrameLayout into actions: a press cancels the layout's pending job,
 * vertical drags adjusted for rotation move a 0..1 bias that is reported as 0..100 progress, and a
 * tap goes to handleTap and, when a touch listener is set, becomes a rectangle clamped inside a
 * 16:9 frame. The listener keeps no state of its own and only reads and writes fields of the
 * layout it wraps.
 */
package com.ixveno.light.vlog.view

import android.graphics.RectF
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixveno.light.ViewIds

class LayoutGestureListener(private val layout: MyFrameLayout) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Returning true claims the gesture, so the detector keeps sending the scroll and tap
     * callbacks below.
     */
    override fun onDown(e: MotionEvent): Boolean {
        //取消延迟任务
        (layout.launch)?.cancel()

        return true
    }

    override fun onFling(
            e1: MotionEvent?, e2: MotionEvent?, velocityX: Float,
            velocityY: Float): Boolean {

        Log.e("123", "onFlingvelocityX====$velocityX===velocityY=====$velocityY")
        return super.onFling(e1, e2, velocityX, velocityY)
    }

    override fun onLongPress(e: MotionEvent) {
        Log.e("123", "onLongPress")
        super.onLongPress(e)
    }

    override fun onScroll(
            e1: MotionEvent?, e2: MotionEvent?, distanceX: Float,
            distanceY: Float): Boolean {
        Log.e("123", "distanceX====$distanceX===distanceY=====$distanceY")

        // With zooming off, drags are reported as not handled.
        if (!layout.canZoom) {
            return false
        }

        val mImageView = layout.rotateImage

        // Adjusts only while the image is attached; otherwise the default result is returned.
        if (mImageView.isAttachedToWindow) {
            if (mImageView.visibility != View.VISIBLE) {
                mImageView.visibility = View.VISIBLE
            }

            // Chooses the drag axis and sign from the rotation so the same on-screen drag moves
            // the bias the same way, e.g. at 90 a distanceX of 10 gives -10; any other angle uses
            // distanceY.
            var deltatemp = when (layout.rotate) {
                0 -> distanceY
                90 -> -distanceX
                180 -> -distanceY
                270 -> distanceX
                else -> distanceY
            }

            val mTvBili = layout.findViewById<TextView>(ViewIds.tv_bili)
            val mLayoutParams: ConstraintLayout.LayoutParams = mTvBili.layoutParams as ConstraintLayout.LayoutParams

            // A 700-pixel drag spans the whole range: bias 0.5 with deltatemp 70 gives 0.4, and
            // the clamp keeps it within 0..1.
            var bias = mLayoutParams.verticalBias - deltatemp / 700
            if (bias < 0) bias = 0.0f else if (bias > 1) bias = 1.0f

            // Inverted so bias 0 reports 100; bias 0.4 reports 100 - 40 = 60, with toInt
            // truncating.
            layout.progressListener?.invoke(100 - (100 * bias).toInt())
            // Only progressView is stored; the caption's layout params are not changed here.
            layout.progressView = bias
            return true
        }

        return super.onScroll(e1, e2, distanceX, distanceY)
    }


    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        // A null event is treated as a tap at (0, 0).
        val mMovex = e?.getX() ?: 0f
        val mMovey = e?.getY() ?: 0f
        layout.handleTap(mMovex, mMovey)
        layout.touchListener?.let {
            val rectF = RectF()
            // Centers the box on the tap, using half of mMaxHeight for both offsets.
            rectF.top = (mMovey - layout.mMaxHeight / 2f)
            var topEnd = rectF.top
            rectF.left = (mMovex - layout.mMaxHeight / 2f)
            var leftEnd = rectF.left

            // The upper bounds assume the frame is screenWidth wide and screenWidth*9/16 tall at
            // 0/180 or screenWidth*16/9 tall at 90/270, with the box's sides swapped; e.g. width
            // 1080 at 0 with mMaxHeight 200 gives topEnd 407.5. Any other angle leaves no upper
            // clamp.
            when (layout.rotate) {
                0 -> {
                    topEnd = (layout.screenWidth * 9.0f / 16 - layout.mMaxHeight)
                    leftEnd = (layout.screenWidth - layout.mMaxWidth.toInt()).toFloat()
                }
                90 -> {
                    topEnd = (layout.screenWidth * 16.0f / 9 - layout.mMaxWidth)
                    leftEnd = (layout.screenWidth - layout.mMaxHeight.toInt()).toFloat()
                }
                180 -> {
                    topEnd = (layout.screenWidth * 9.0f / 16 - layout.mMaxHeight)
                    leftEnd = (layout.screenWidth - layout.mMaxWidth.toInt()).toFloat()
                }
                270 -> {
                    topEnd = (layout.screenWidth * 16.0f / 9 - layout.mMaxWidth)
                    leftEnd = (layout.screenWidth - layout.mMaxHeight.toInt()).toFloat()
                }
            }

            if (rectF.top > topEnd) {
                rectF.top = topEnd
            }
            // The lower clamps run last, so 0 wins when an upper bound is negative.
            if (rectF.top < 0) {
                rectF.top = 0f
            }

            if (rectF.left > leftEnd) {
                rectF.left = leftEnd
            }
            if (rectF.left < 0) {
                rectF.left = 0f
            }

            // At 90 and 270 the box's width and height swap; any other angle leaves right and
            // bottom at 0.
            when (layout.rotate) {
                0 -> {
                    rectF.right = rectF.left + layout.mMaxWidth
                    rectF.bottom = rectF.top + layout.mMaxHeight
                }
                90 -> {
                    rectF.right = rectF.left + layout.mMaxHeight
                    rectF.bottom = rectF.top + layout.mMaxWidth
                }
                180 -> {
                    rectF.right = rectF.left + layout.mMaxWidth
                    rectF.bottom = rectF.top + layout.mMaxHeight
                }
                270 -> {
                    rectF.right = rectF.left + layout.mMaxHeight
                    rectF.bottom = rectF.top + layout.mMaxWidth
                }
            }
            it.invoke(rectF)
        }
        return super.onSingleTapUp(e)
    }
}
