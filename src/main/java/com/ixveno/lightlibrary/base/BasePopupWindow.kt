/*
 * Base popup that inflates its subclass's layout during construction, applies window settings, and
 * dims the host activity whenever it is shown. A subclass supplies the layout id and may change
 * focus and dim values through the protected setters.
 */
package com.ixveno.lightlibrary.base

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow

import androidx.core.content.ContextCompat

import com.ixveno.lightlibrary.ColorResources
import com.ixveno.lightlibrary.util.SystemUtils

/**
 * BasePopupWindow
 *
 */
abstract class BasePopupWindow(var context: Activity) : PopupWindow() {
    /**
     * 获取当前PopupWindow的LayoutId
     * @return
     */
    abstract fun getLayoutResId(): Int
    /**
     * Assigned in init, so it is set before any show call.
     */
    private var layoutView: View

    /**
     * 窗口背景灰化的值 1f完全不透明  0f相当于窗口不存在
     */
    private var backgroundAlpha = 1f
    private var focusable: Boolean = false

    init {
        // getLayoutResId runs while the base class is still being constructed, so a subclass must
        // not rely on its own fields, which are not yet initialized.
        layoutView = View.inflate(context, getLayoutResId(), null)
        setContentView(layoutView)
        initSettings()
    }

    /**
     * 显示PopupWindow
     */
    fun show(gravity: Int = Gravity.CENTER) {
        showAtLocation(layoutView, gravity, 0, 0)
        // Dimming is applied only when the value differs from the default 1f, for example 0.5f
        // after setBackgroundAlphaValue(0.5f).
        if (backgroundAlpha != 1f) {
            SystemUtils.setBackgroundAlpha(context, backgroundAlpha)
        }
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        super.showAsDropDown(anchor, xoff, yoff, gravity)
        if (backgroundAlpha != 1f) {
            SystemUtils.setBackgroundAlpha(context, backgroundAlpha)
        }
    }

    protected fun getContentLayout() = layoutView

    /**
     * Runs from init, so setFocusableState only stores a value that takes effect when initSettings
     * is called again.
     */
    open fun initSettings() {
        setFocusable(focusable)
        // Outside touch follows the same flag as focus, so both are enabled or disabled together.
        setOutsideTouchable(focusable)
        setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    context,
                    ColorResources.transparent
                )
            )
        )
        // Lets the popup extend beyond the screen bounds.
        isClippingEnabled = false
        setOnDismissListener(PopupDismissAlphaListener(this))
    }

    protected fun setFocusableState(focusable: Boolean) {
        this.focusable = focusable
    }

    protected fun setBackgroundAlphaValue(backgroundAlpha: Float) {
        this.backgroundAlpha = backgroundAlpha
    }
}
