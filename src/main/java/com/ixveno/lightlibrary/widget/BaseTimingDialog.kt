/*
 * Base for plain dialogs whose content comes from a layout resource. Inside onCreate the order is
 * fixed: preSetting runs first, then the layout is inflated and set as content, and cancel
 * behaviour and the window's backdrop, size, dim and animation are applied. onCreateDialog runs
 * last, with the inflated root. A subclass can therefore change backgroundDrawable or mDimAmount
 * in preSetting, or before show, and still have them take effect.
 */
package com.ixveno.lightlibrary.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Dialog built from a layout: preSetting runs first, then the layout is inflated and handed to
 * onCreateDialog, and the window gets the size, backdrop, dim and animation given here.
 */
abstract class BaseTimingDialog @JvmOverloads constructor(
    context: Context,
    private val cancelable: Boolean = true,
    private val animStyle: Int? = null,
    themeResId: Int = 0
) : Dialog(context, themeResId) {

    /**
     * Read once in onCreate, so a change made after the dialog is first shown has no effect.
     */
    var backgroundDrawable: OverlayColor = OverlayColor.TRANSPARENT

    /**
     * Dim strength behind the dialog, from 0 for none to 1 for full.
     */
    @JvmField
    var mDimAmount = 0.5f

    abstract fun getLayoutResId(): Int

    abstract fun onCreateDialog(mRootView: View)

    open fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun preSetting() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preSetting()
        // The layout is inflated with no parent, so its root layout params are dropped; the window
        // size comes from getWidth and getHeight instead.
        val rootView = LayoutInflater.from(context).inflate(getLayoutResId(), null)
        setContentView(rootView)
        setCancelable(cancelable)
        // The cancelable flag covers both the back key and taps outside the dialog.
        setCanceledOnTouchOutside(cancelable)
        window?.let {
            it.setBackgroundDrawable(backgroundDrawable.drawable)
            // Set after setContentView, so the content's own measuring does not override the
            // window size.
            it.setLayout(getWidth(), getHeight())
            it.setDimAmount(mDimAmount)
            // When animStyle is null or 0, the theme's window animation stays.
            if (animStyle != null && animStyle != 0) {
                it.setWindowAnimations(animStyle)
            }
        }
        onCreateDialog(rootView)
    }
}
