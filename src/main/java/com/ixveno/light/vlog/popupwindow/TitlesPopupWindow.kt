/*
 * Bottom sheet with a text field and a row of six colours for a caption. showDialog sets the
 * length limit, the starting text and the colour, shows the sheet over the activity's decor view
 * and opens the keyboard. Colour taps and the buttons are handled by listener objects built from
 * this window. nvsColor holds the colour as SDK channels from 0 to 1, and each dismissal reports
 * the last limit to the dismiss listener.
 */
package com.ixveno.light.vlog.popupwindow

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixveno.light.R
import com.ixveno.lightlibrary.util.KeyboardUtils
import com.meicam.sdk.NvsColor

/**
 * The bottom sheet for typing a caption or title: a text field with a length limit and a row of
 * text colours. Confirming hands the text and the colour to the confirm listener.
 */
class TitlesPopupWindow(
    private val activity: Activity,
    var confirmClickListener: OnConfirmClickListener
) : PopupWindow() {

    /**
     * The lambda form drops the colour and passes only the caption.
     */
    constructor(activity: Activity, onConfirm: (String?) -> Unit) :
            this(activity, OnConfirmClickListener { caption, _ -> onConfirm(caption) })

    val rootView: View = View.inflate(activity, R.layout.popupwindow_titles, null)
    val colors = intArrayOf(Color.WHITE, Color.BLACK, Color.parseColor("#FFCF00"), Color.parseColor("#FF3939"),
        Color.parseColor("#5AC3BE"), Color.parseColor("#557CA1"))
    /**
     * White until showDialog sets it from its color argument.
     */
    var nvsColor: NvsColor = convertToNvsColor(Color.WHITE)
    private var dismissListener: OnDismissListener? = null
    private var limit = LIMIT_DEFAULT

    init {
        contentView = rootView
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable so the field can take the keyboard; ADJUST_RESIZE shrinks the window above the
        // keyboard instead of letting the keyboard cover it.
        isFocusable = true
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        rootView.findViewById<View>(R.id.tv_cancel).setOnClickListener(TitlesDismissClickListener(this))
        rootView.findViewById<View>(R.id.tv_confirm).setOnClickListener(TitleConfirmClickListener(this))
        val colorAdapter = object : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_title_color, colors.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: Int) {
                holder.getView<View>(R.id.v_color).setBackgroundColor(item)
            }
        }
        colorAdapter.setOnItemClickListener(TitleColorItemClickListener(this))
        rootView.findViewById<RecyclerView>(R.id.rv_color).apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            adapter = colorAdapter
        }
        // Fires on any dismissal with the limit from the last showDialog, or LIMIT_DEFAULT before
        // one.
        setOnDismissListener { dismissListener?.setOnDismissListener(limit) }
    }

    fun setOnConfirmClickListener(listener: OnConfirmClickListener) {
        confirmClickListener = listener
    }

    fun setDismissListener(listener: OnDismissListener) {
        dismissListener = listener
    }

    /**
     * Opens the sheet with text (at most limit characters) in color; with isShowStroke the colour
     * row is offered.
     */
    fun showDialog(text: String = "", color: Int = Color.WHITE, isShowStroke: Boolean = true, limit: Int = LIMIT_DEFAULT) {
        this.limit = limit
        nvsColor = convertToNvsColor(color)
        val editText = rootView.findViewById<EditText>(R.id.et_title)
        // For example, with limit 20 the field takes at most 20 characters, and take keeps the
        // first 20 of a 30-character preset text.
        editText.filters = arrayOf(InputFilter.LengthFilter(limit))
        editText.setText(text.take(limit))
        // Puts the cursor after the last character.
        editText.setSelection(editText.text.length)
        editText.setTextColor(color)
        rootView.findViewById<View>(R.id.rv_color).visibility = if (isShowStroke) View.VISIBLE else View.GONE
        showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
        // Focus comes first so the keyboard opens for this field.
        editText.requestFocus()
        KeyboardUtils.showKeyboard(activity, editText, 0)
    }

    /**
     * Each channel is scaled from 0..255 to 0..1. For example, 0xFFFFCF00 becomes red 1.0, green
     * 207/255 (about 0.81), blue 0 and alpha 1.0.
     */
    fun convertToNvsColor(color: Int) =
        NvsColor(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f, Color.alpha(color) / 255f)

    fun interface OnConfirmClickListener {
        fun onConfirmClick(caption: String, color: NvsColor)
    }

    interface OnDismissListener {
        /** The sheet closed; limit is the length limit it had. */
        fun setOnDismissListener(limit: Int)
    }

    companion object {
        /** Length limits of the text. */
        const val LIMIT_DEFAULT = 50
        const val LIMIT_COVER_FILTER = 20
        const val LIMIT_LEARN_FILTER = 200
    }
}
