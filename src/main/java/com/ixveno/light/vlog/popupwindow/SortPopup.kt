/*
 * Bottom panel that lists the timeline's clips in a horizontal RecyclerView through SortAdapter,
 * so their order can be changed. The constructor inflates the layout and sets up the window, the
 * buttons and the list. show refreshes the adapter data before displaying it. Cancel only
 * dismisses, while confirm is handled by PopupConfirmClickListener, which receives this popup.
 */
package com.ixveno.light.vlog.popupwindow

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meicam.sdk.NvsTimeline
import com.ixveno.light.R
import com.ixveno.light.vlog.adapter.SortAdapter
import com.ixveno.lightlibrary.util.ScreenUtils
import kotlinx.android.synthetic.main.popupwindow_sort.view.*

class SortPopup(private val context: Activity, private val timeline: NvsTimeline) : PopupWindow() {

    @JvmField
    internal var adapter: SortAdapter? = null

    init {
        contentView = View.inflate(context, R.layout.popupwindow_sort, null)
        initWindow()
        initListeners()
        initData()
    }

    // This is declared after the init block, so it is only assigned once init has finished; init
    // must not call it. It is a no-op until onSortChanged registers a handler.
    @JvmField
    internal var onSortChanged: (oldIndex: Int, newIndex: Int) -> Unit = { _, _ -> }

    fun onSortChanged(onSortChanged: (oldIndex: Int, newIndex: Int) -> Unit) {
        this.onSortChanged = onSortChanged
    }

    private fun initData() {
        contentView.rv_sort.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = SortAdapter(timeline)
        contentView.rv_sort.adapter = adapter
    }

    private fun initWindow() {
        animationStyle = R.style.anim_bottom_in_out
        isFocusable = false
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.transparent)))
    }

    private fun initListeners() {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ScreenUtils.dip2px(context, 308f)

        contentView.iv_cancel.setOnClickListener {
            dismiss()
        }
        contentView.iv_confirm.setOnClickListener(PopupConfirmClickListener(this))
    }

    fun show(height: Int? = null) {
        if (height != null) this.height = height
        // Reloads the list from the timeline on every show, so changes made since the last opening
        // appear.
        adapter?.initData()
        showAtLocation(contentView, Gravity.BOTTOM, 0, 0)
    }
}
