/*
 * Gives pager items a default resize that scales resizeView to a requested height, keeps the
 * pager's width-to-originContentHeight proportion, reports the scale through onScaleChanged and
 * anchors the view to one side.
 */
package com.ixveno.light.widget.viewpager

import android.view.Gravity
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager

interface ComplicatedViewPagerItem : ViewPagerItemInterface {
    override fun resize(viewPager: ViewPager, isCurrentItem: Boolean, height: Int, moveDirection: Float) {
        val layoutParams = resizeView.layoutParams as FrameLayout.LayoutParams
        val ratio = viewPager.width.toFloat() / originContentHeight

        if (height == originContentHeight) {
            onScaleChanged(1f)

            layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
        } else {
            layoutParams.height = height
            // Example: pager width 1080, originContentHeight 600 and height 300 give ratio 1.8,
            // width 540 and scale 0.5.
            layoutParams.width = (height * ratio).toInt()
            onScaleChanged(height / originContentHeight.toFloat())
            // Current and neighbouring items take opposite sides; a positive moveDirection pins
            // the current one left.
            if (isCurrentItem) {
                layoutParams.gravity = if (moveDirection > 0) {
                    Gravity.LEFT
                } else {
                    Gravity.RIGHT
                }
            } else {
                layoutParams.gravity = if (moveDirection > 0) {
                    Gravity.RIGHT
                } else {
                    Gravity.LEFT
                }
            }
        }
        resizeView.layoutParams = layoutParams
    }
}
