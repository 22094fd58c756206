/*
 * Tests and widens the touch areas of views. isTouchView compares an event's raw screen
 * coordinates with the view's on-screen rectangle. expandTouchArea hands the view to a global
 * layout listener on its parent.
 */
package com.ixveno.light.timeline.util

import android.graphics.RectF
import android.view.MotionEvent
import android.view.View

/**
 * 视图扩大点击区域
 */
object TouchAreaHelper {
    /**
     * 将视图占用的区域，转换为屏幕内的区域
     */
    private fun getScreenRect(view: View): RectF {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Example: a view at screen (100, 200) sized 40 by 30 gives the rectangle 100,200 to
        // 140,230, in the same space as rawX and rawY.
        return RectF(
            location[0].toFloat(),
            location[1].toFloat(),
            (location[0] + view.width).toFloat(),
            (location[1] + view.height).toFloat()
        )
    }

    //扩大view的点击区域，其parentView一定要在view扩大区域的可视范围内
    @JvmStatic
    fun expandTouchArea(view: View, expandSize: Int) {
        // A null or non-View parent makes this cast throw.
        val parentView = view.parent as View
        // The parent's touch delegate gets the hit rect widened by expandSize on every side.
        parentView.viewTreeObserver.addOnGlobalLayoutListener(TouchAreaExpander(view, expandSize, expandSize, expandSize, expandSize))
    }

    /**
     * 判断[e]所在位置是否命中[view]
     */
    fun isTouchView(view: View, e: MotionEvent): Boolean {
        return if (view.visibility == View.VISIBLE) {
            getScreenRect(view).contains(e.rawX, e.rawY)
        } else {
            false
        }
    }
}
