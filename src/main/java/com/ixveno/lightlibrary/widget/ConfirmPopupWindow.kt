/*
 * A full-screen, focusable popup with a title, a message and a left and a right button, all
 * inflated from one layout. Constructors, setters and the builder all write into that same content
 * view. Each button holds one click listener, so whichever setter runs last decides what a button
 * does. The builder creates the popup in its own init, edits its views, and build() returns it.
 * The caller must then call show() or showWithBottom(), which anchor the popup to the activity's
 * decor view.
 */
package com.ixveno.lightlibrary.widget

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.StringRes
import com.ixveno.lightlibrary.AnimRes
import com.ixveno.lightlibrary.ColorResources
import com.ixveno.lightlibrary.LayoutIds
import com.ixveno.lightlibrary.ResourceIds

class ConfirmPopupWindow constructor(context: Context, var builder: ConfirmPopupWindowBuilder? = null) : PopupWindow() {
    init {
        // Clipping is off so the popup may extend past the screen's normal bounds; being focusable
        // lets it take key input such as back.
        this.isClippingEnabled = false
        this.isFocusable = true
        // Inflated with a null root, so the root's XML layout params are not applied; width and
        // height are set explicitly below.
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(LayoutIds.popupwindow_confirm, null)
        this.contentView = view
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.MATCH_PARENT
        this.animationStyle = AnimRes.anim_alpha_in_out
        // A transparent background lets the layout's own views show while the popup itself paints
        // nothing behind them.
        this.setBackgroundDrawable(ColorDrawable(context.resources.getColor(ColorResources.transparent)))
        // listener
        if (null != builder?.mListener) {
            // Both buttons share the one listener, which has to tell them apart by the clicked
            // view's id.
            contentView?.findViewById<TextView>(ResourceIds.tv_confirm_left)?.setOnClickListener(builder?.mListener)
            contentView?.findViewById<TextView>(ResourceIds.tv_confirm_right)?.setOnClickListener(builder?.mListener)
        } else {
            // Default wiring: left dismisses then runs the builder's cancel callback, right
            // dismisses then runs its confirm callback; with no builder only the dismiss happens.
            contentView?.findViewById<TextView>(ResourceIds.tv_confirm_left)?.setOnClickListener(CancelClickListener(this))
            contentView?.findViewById<TextView>(ResourceIds.tv_confirm_right)?.setOnClickListener(ConfirmClickListener(this))
        }
    }

    /**
     * One message; the right button closes the popup and the activity it was opened from.
     */
    constructor(context: Context, content: String) : this(context) {
        // The right button's ConfirmClickListener is replaced, while the left button keeps
        // CancelClickListener with a null builder, so it only dismisses.
        setContentText(content)
        setOkListener {
            it.dismiss()
            (context as? Activity)?.finish()
        }
    }

    /**
     * One message and two buttons; both close the popup, then the callback gets true for the
     * right button and false for the left one.
     */
    constructor(context: Context, content: String, leftText: String, rightText: String, callback: (Boolean) -> Unit) : this(context) {
        // Both default listeners are replaced, so no builder callbacks take part here.
        setContentText(content)
        setCancelBtnText(leftText)
        setConfirmBtnText(rightText)
        setLeftClickListener {
            // Dismiss runs before the callback, so the callback sees the popup already closed.
            dismiss()
            callback(false)
        }
        setRightClickListener {
            dismiss()
            callback(true)
        }
    }

    /**
     * Looks the view up on every call with no caching; it throws if the layout lacks the id.
     */
    private fun textView(id: Int): TextView = contentView.findViewById(id)

    fun setTitle(title: String) {
        // Forces the title visible, which also undoes a GONE set earlier by build().
        textView(ResourceIds.tv_confirm_title).visibility = VISIBLE
        textView(ResourceIds.tv_confirm_title).text = title
    }

    /**
     * Returns this so calls can be chained; the two-argument constructor relies on this form.
     */
    fun setContentText(content: String): ConfirmPopupWindow {
        textView(ResourceIds.tv_confirm_content).text = content
        return this
    }

    fun setContentText(@StringRes resId: Int): ConfirmPopupWindow {
        textView(ResourceIds.tv_confirm_content).setText(resId)
        return this
    }

    fun setCancelBtnText(text: String) {
        textView(ResourceIds.tv_confirm_left).text = text
    }

    fun setConfirmBtnText(text: String) {
        textView(ResourceIds.tv_confirm_right).text = text
    }

    fun setConfirmBtnVisibility(visible: Boolean) {
        // GONE removes the button from layout, so the remaining views take its space.
        textView(ResourceIds.tv_confirm_right).visibility = if (visible) VISIBLE else GONE
    }

    fun setOkText(@StringRes resId: Int): ConfirmPopupWindow {
        textView(ResourceIds.tv_confirm_right).setText(resId)
        return this
    }

    fun setOkTextColor(color: Int): ConfirmPopupWindow {
        textView(ResourceIds.tv_confirm_right).setTextColor(color)
        return this
    }

    /**
     * The listener gets this popup; it decides itself whether to close it.
     */
    fun setOkListener(listener: (ConfirmPopupWindow) -> Unit): ConfirmPopupWindow {
        // Replaces whatever listener the right button had, including the default
        // ConfirmClickListener.
        textView(ResourceIds.tv_confirm_right).setOnClickListener { listener(this) }
        return this
    }

    /**
     * Replaces the left button's action; the popup stays open unless the listener closes it.
     */
    fun setLeftClickListener(listener: () -> Unit) {
        // Replaces the left button's default CancelClickListener, so the builder's cancel callback
        // no longer runs from this button.
        textView(ResourceIds.tv_confirm_left).setOnClickListener { listener() }
    }

    fun setRightClickListener(listener: () -> Unit) {
        textView(ResourceIds.tv_confirm_right).setOnClickListener { listener() }
    }

    /**
     * Alias of setLeftClickListener; setOnConfirmListener below is the same for the right button.
     */
    fun setOnCancelListener(listener: () -> Unit) = setLeftClickListener(listener)

    fun setOnConfirmListener(listener: () -> Unit) = setRightClickListener(listener)

    internal class CancelClickListener constructor(val confirmPopupWindow: ConfirmPopupWindow) : View.OnClickListener {
        override fun onClick(v: View) {
            // Dismiss first, then the callback, which is read at click time, so a
            // setCancelListener made after construction still takes effect.
            confirmPopupWindow?.dismiss()
            confirmPopupWindow?.builder?.mCancelListener?.invoke()
        }
    }

    internal class ConfirmClickListener constructor(val confirmPopupWindow: ConfirmPopupWindow) : View.OnClickListener {
        override fun onClick(v: View) {
            confirmPopupWindow?.dismiss()
            confirmPopupWindow?.builder?.mConfirmListener?.invoke()
        }
    }

    /**
     * after construction, should invoke show() to show
     * */
    fun show() {
        // A popup needs a view that is attached to a window; the content view is not yet.
        this.showAtLocation(parentView(), Gravity.CENTER, 0, 0)
    }

    fun showWithBottom() {
        this.showAtLocation(parentView(), Gravity.BOTTOM, 0, 0)
    }

    private fun parentView(): View = (contentView.context as Activity).window.decorView


    /**
     * Open so that Builder below can reuse it under a shorter name.
     */
    open class ConfirmPopupWindowBuilder constructor(val context: Context) {
        // listener
        var mListener: View.OnClickListener? = null
        /**
         * Defaults to an empty lambda so the click listeners can invoke it without a null check.
         */
        var mCancelListener: () -> Unit = {}
        var mConfirmListener: () -> Unit = {}

        /**
         * The one popup this builder edits; build() hands out this same instance.
         */
        private val window: ConfirmPopupWindow

        init {
            // The window is built here, before any setter can run, so mListener is still null and
            // the buttons first get CancelClickListener and ConfirmClickListener; a later
            // setListener attaches its listener to both buttons.
            window = ConfirmPopupWindow(context, this)
        }

        /**
         * Also stored in mListener, but the window already exists, so the buttons are rewired here
         * directly. This removes the default listeners, so the cancel and confirm callbacks run
         * only if this listener calls them.
         */
        fun setListener(listener: View.OnClickListener): ConfirmPopupWindowBuilder {
            mListener = listener
            window.contentView.findViewById<TextView>(ResourceIds.tv_confirm_left).setOnClickListener(listener)
            window.contentView.findViewById<TextView>(ResourceIds.tv_confirm_right).setOnClickListener(listener)
            return this
        }

        /**
         * Only stored; CancelClickListener reads it when the left button is clicked. It has no
         * effect once setListener has replaced the buttons' listeners.
         */
        fun setCancelListener(callBack: () -> Unit): ConfirmPopupWindowBuilder {
            mCancelListener = callBack
            return this
        }

        fun setConfirmListener(callBack: () -> Unit): ConfirmPopupWindowBuilder {
            mConfirmListener = callBack
            return this
        }

        fun setConfirmListener(listener: ActionListener): ConfirmPopupWindowBuilder {
            // Wraps the interface in a lambda so ConfirmClickListener can invoke it like any other
            // callback.
            mConfirmListener = { listener.callback() }
            return this
        }

        // content text
        fun setTitle(title: String): ConfirmPopupWindowBuilder {
            // Makes the title visible, since build() hides it when its text is empty.
            window.contentView.findViewById<TextView>(ResourceIds.tv_confirm_title).visibility = VISIBLE
            window.contentView.findViewById<TextView>(ResourceIds.tv_confirm_title).text = title
            return this
        }

        fun setContent(content: String): ConfirmPopupWindowBuilder {
            window.contentView.findViewById<TextView>(ResourceIds.tv_confirm_content).text = content
            return this
        }


        // button text
        fun setCancelText(cancelText: String): ConfirmPopupWindowBuilder {
            window.contentView.findViewById<TextView>(ResourceIds.tv_confirm_left).text = cancelText
            return this
        }

        fun setConfirmText(confirmText: String): ConfirmPopupWindowBuilder {
            window.contentView.findViewById<TextView>(ResourceIds.tv_confirm_right).text = confirmText
            return this
        }

        // Text
        fun setTitle(@StringRes resId: Int): ConfirmPopupWindowBuilder {
            window.contentView.findViewById<TextView>(ResourceIds.tv_confirm_title).visibility = VISIBLE
            window.contentView.findViewById<TextView>(ResourceIds.tv_confirm_title).setText(resId)
            return this
        }

        fun setContent(@StringRes resId: Int): ConfirmPopupWindowBuilder {
            window.contentView.findViewById<TextView>(ResourceIds.tv_confirm_content).setText(resId)
            return this
        }

        fun setCancelText(@StringRes resId: Int): ConfirmPopupWindowBuilder {
            window.contentView.findViewById<TextView>(ResourceIds.tv_confirm_left).setText(resId)
            return this
        }

        fun setConfirmText(@StringRes resId: Int): ConfirmPopupWindowBuilder {
            window.contentView.findViewById<TextView>(ResourceIds.tv_confirm_right).setText(resId)
            return this
        }

        // text size
        fun setContentSize(textSize: Float): ConfirmPopupWindowBuilder {
            // The TextView textSize setter takes scaled pixels (sp).
            window.contentView.findViewById<TextView>(ResourceIds.tv_confirm_content).textSize = textSize
            return this
        }

        // text gravity
        fun setContentTextGravityCenter(): ConfirmPopupWindowBuilder {
            window.contentView.findViewById<TextView>(ResourceIds.tv_confirm_content).gravity = Gravity.CENTER
            return this
        }

        fun isConfirmBold(isBold: Boolean): ConfirmPopupWindowBuilder {
            // Replaces any typeface the layout set with the plain default or the default bold.
            window.contentView.findViewById<TextView>(ResourceIds.tv_confirm_right).setTypeface(if (isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
            return this
        }

        /**
         * Hides the title and content views when their text is empty and returns the window; call show() on it to display it.
         */
        fun build(): ConfirmPopupWindow {
            // For example, builder.setContent("Delete?").build() leaves the title empty, so the
            // title goes GONE and the content stays visible.
            if (window.contentView.findViewById<TextView>(ResourceIds.tv_confirm_title).text.isEmpty()) {
                window.contentView.findViewById<TextView>(ResourceIds.tv_confirm_title).visibility = GONE
            }
            if (window.contentView.findViewById<TextView>(ResourceIds.tv_confirm_content).text.isEmpty()) {
                window.contentView.findViewById<TextView>(ResourceIds.tv_confirm_content).visibility = GONE
            }
            // Returns the same window on every call, and builder setters called afterwards still
            // change it.
            return window
        }

        // factory
        companion object {
            /**
             * JvmStatic lets Java callers write ConfirmPopupWindowBuilder.init(context) without
             * going through Companion.
             */
            @JvmStatic
            fun init(context: Context): ConfirmPopupWindowBuilder {
                return ConfirmPopupWindowBuilder(context)
            }
        }
    }

    /**
     * Same builder under its short name.
     */
    class Builder(context: Context) : ConfirmPopupWindowBuilder(context)

    /**
     * A single-method callback that setConfirmListener(ActionListener) adapts into the builder's
     * confirm lambda.
     */
    interface ActionListener {
        fun callback()
    }
}
