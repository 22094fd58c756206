/*
 * Shows the ten clip operation buttons, each an OperationBO holding a label string, an
 * enabled-state icon, an enabled flag and a disabled-state icon. convert draws each row from its
 * flag, choosing the icon and text colour. A click on the row layout goes to the callback set
 * through setOnItemClick, which receives the clicked view tagged with the label id. The paired
 * enable and disable helpers build a probe OperationBO and pass it to setEnable or setDisable,
 * which find the equal row, replace it and refresh only that position.
 */
package com.ixveno.light.vlog.adapter

import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixveno.light.R
import com.ixveno.light.ViewIds
import com.ixveno.lightlibrary.base.BaseAdapter

/**
 * description：片段操作按钮列表
 */
class ClipAdapter : BaseAdapter<ClipAdapter.OperationBO, BaseViewHolder>(R.layout.item_clip) {

    /**
     * Row order is fixed here, with filter, beauty, mute, trim, split, delete, copy, rotate, sort
     * and speed at positions 0 to 9, all starting enabled. Filter, beauty, copy and rotate use the
     * same icon for both states.
     */
    private val dataList = mutableListOf<OperationBO>().apply {
        add(OperationBO(R.string.clip_filter, R.drawable.clip_filter_icon, true, R.drawable.clip_filter_icon))
        add(OperationBO(R.string.clip_beauty, R.drawable.clip_beauty_icon, true,R.drawable.clip_beauty_icon))
        add(OperationBO(R.string.clip_mute, R.drawable.clip_mute_icon, true, R.drawable.clip_mute_icon_disable))
        add(OperationBO(R.string.clip_trim, R.drawable.clip_trim_icon, true, R.drawable.clip_trim_icon_disable))
        add(OperationBO(R.string.clip_split, R.drawable.clip_split_icon, true, R.drawable.clip_split_icon_disable))
        add(OperationBO(R.string.clip_delete, R.drawable.clip_delete_icon, true, R.drawable.clip_delete_icon_disable))
        add(OperationBO(R.string.clip_copy, R.drawable.clip_copy_icon, true,R.drawable.clip_copy_icon))
        add(OperationBO(R.string.clip_rotate, R.drawable.clip_rotate_icon, true,R.drawable.clip_rotate_icon))
        add(OperationBO(R.string.clip_sort, R.drawable.clip_sort_icon, true, R.drawable.clip_sort_icon_disable))
        add(OperationBO(R.string.clip_speed, R.drawable.clip_speed_icon, true, R.drawable.clip_speed_icon_disable))
    }

    init {
        setNewData(dataList)
    }

    override fun convert(helper: BaseViewHolder, item: OperationBO) {
        item ?: return
        val view = helper.itemView

        val itemViewLayout = view.findViewById<LinearLayout>(ViewIds.item_view)
        // The label id doubles as the row's tag, so the click callback can tell which operation
        // was tapped from the view alone.
        itemViewLayout.tag = item.textResId
        helper.setText(R.id.tv_name, item.textResId)
        if (item.enable) {
            view.isEnabled = true
            helper.setImageResource(R.id.iv_icon, item.normalResId)
            // Enabled rows get gray text, except a row labelled clip_unmute, which turns yellow.
            // None of the initial rows carries that label.
            if (item.textResId == R.string.clip_unmute) {
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.yellow_ffcf00))
            } else {
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.gray_999999))
            }
        } else {
            view.isEnabled = false
            helper.setImageResource(R.id.iv_icon, item.disableResId)
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.gray_585858))
        }

        // The tag check passes for every bound row because convert always sets it, so a click
        // reaches mOnItemClick whenever a callback is set.
        view.findViewById<LinearLayout>(ViewIds.item_view).setOnClickListener { view ->
            view?.tag?.apply {
                mOnItemClick?.invoke(view)
            }
        }
    }

    @JvmField
    internal var mOnItemClick: ((View) -> Unit)? = null
    fun setOnItemClick(onItemClick: (View) -> Unit) {
        mOnItemClick = onItemClick
    }

    /**
     * 拆分不可用
     */
    fun setSplitDisable() {
        // The probe carries enable = true, so it matches only while the split row is enabled.
        // Calling this on an already disabled row finds nothing and changes nothing.
        setDisable(OperationBO(R.string.clip_split, R.drawable.clip_split_icon, true, R.drawable.clip_split_icon_disable))
    }

    /**
     * 拆分可用
     */
    fun setSplitEnable() {
        // The probe carries enable = false to match the split row only while it is disabled. For
        // example, after setSplitDisable the row at index 4 holds false, so this finds it and
        // flips it back to true.
        setEnable(OperationBO(R.string.clip_split, R.drawable.clip_split_icon, false, R.drawable.clip_split_icon_disable))
    }

    /**
     * 静音不可用
     */
    fun setMuteDisable() {
        setDisable(OperationBO(R.string.clip_mute, R.drawable.clip_mute_icon, true, R.drawable.clip_mute_icon_disable))
    }

    /**
     * 静音可用
     */
    fun setMuteEnable() {
        setEnable(OperationBO(R.string.clip_mute, R.drawable.clip_mute_icon, false, R.drawable.clip_mute_icon_disable))
    }

    /**
     * 删除不可用
     */
    fun setDelDisable() {
        setDisable(OperationBO(R.string.clip_delete, R.drawable.clip_delete_icon, true, R.drawable.clip_delete_icon_disable))
    }

    /**
     * 删除可用
     */
    fun setDelEnable() {
        setEnable(OperationBO(R.string.clip_delete, R.drawable.clip_delete_icon, false, R.drawable.clip_delete_icon_disable))
    }

    /**
     * 排序不可用
     */
    fun setSortDisable() {
        setDisable(OperationBO(R.string.clip_sort, R.drawable.clip_sort_icon, true, R.drawable.clip_sort_icon_disable))
    }

    /**
     * 排序可用
     */
    fun setSortEnable() {
        setEnable(OperationBO(R.string.clip_sort, R.drawable.clip_sort_icon, false, R.drawable.clip_sort_icon_disable))
    }

    /**
     * 变速不可用
     */
    fun setSpeedDisable() {
        setDisable(OperationBO(R.string.clip_speed, R.drawable.clip_speed_icon, true, R.drawable.clip_speed_icon_disable))
    }

    /**
     * 变速可用
     */
    fun setSpeedEnable() {
        setEnable(OperationBO(R.string.clip_speed, R.drawable.clip_speed_icon, false, R.drawable.clip_speed_icon_disable))
    }

    /**
     * 复制不可用
     */
    fun setCopyDisable() {
        setDisable(OperationBO(R.string.clip_copy, R.drawable.clip_copy_icon, true, R.drawable.clip_copy_icon))
    }

    /**
     * 复制可用
     */
    fun setCopyEnable() {
        setEnable(OperationBO(R.string.clip_copy, R.drawable.clip_copy_icon, false, R.drawable.clip_copy_icon))
    }

    /**
     * 片段编辑不可用
     */
    fun setClipDisable() {
        setDisable(OperationBO(R.string.clip_trim, R.drawable.clip_trim_icon, true, R.drawable.clip_trim_icon_disable))
    }

    /**
     * 片段编辑可用
     */
    fun setClipEnable() {
        setEnable(OperationBO(R.string.clip_trim, R.drawable.clip_trim_icon, false, R.drawable.clip_trim_icon_disable))
    }

    /**
     * Looks for a row equal to the probe in all four fields, sets the probe's flag to false,
     * stores the probe in place of the old row and redraws that position. An empty list or no
     * match does nothing.
     */
    fun setDisable(operationBO: OperationBO) {
        if (data.size > 0) {
            val dataIndex = data.indexOf(operationBO)
            if (dataIndex >= 0) {
                operationBO.enable = false
                data[dataIndex] = operationBO
                notifyItemChanged(dataIndex)
            }
        }
    }

    /**
     * Mirror of setDisable: the probe must equal a disabled row, then replaces that row with
     * enable set to true.
     */
    fun setEnable(operationBO: OperationBO) {
        if (data.size > 0) {
            val dataIndex = data.indexOf(operationBO)
            if (dataIndex >= 0) {
                operationBO.enable = true
                data[dataIndex] = operationBO
                notifyItemChanged(dataIndex)
            }
        }
    }


    /**
     * Equality compares every constructor field, enable included, which is why the helpers match a
     * row only when it is in the opposite state.
     */
    data class OperationBO(var textResId: Int, var normalResId: Int, var enable: Boolean,var disableResId: Int)
}
