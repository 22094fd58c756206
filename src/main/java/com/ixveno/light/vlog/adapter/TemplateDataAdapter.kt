/*
 * Binds MediaItem entries into rows that show a rotated thumbnail, a formatted date and, for some
 * steps, an editable text field. The owner sets a date format and the current TemplateStep before
 * binding. The step's stepId chooses the date label height, the divider margin and whether the
 * text field is shown. Clicks on the play, date, shift-up and delete child views are reported
 * through the base adapter's child click mechanism.
 */
package com.ixveno.light.vlog.adapter

import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixveno.light.R
import com.ixveno.light.timeline.util.RotationUtils
import com.ixveno.light.vlog.dataInfo.MediaItem
import com.ixveno.light.vlog.dataInfo.TemplateStep
import com.ixveno.lightlibrary.base.BaseAdapter
import com.ixveno.lightlibrary.util.DensityUtils
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils
import java.text.SimpleDateFormat

class TemplateDataAdapter :
    BaseAdapter<MediaItem, BaseViewHolder>(R.layout.item_template_one_data) {
    /**
     * Remains null until setDateFormat is called, and until then the date text is set to null.
     */
    private var dateFormat: SimpleDateFormat? = null
    private var stepInfo: TemplateStep? = null
    @JvmField
    var focusEditText: EditText? = null //保存当前焦点的输入框

    init {
        addChildClickViewIds(R.id.iv_play, R.id.tv_date, R.id.tv_shift_up,R.id.tv_delete)
    }

    override fun convert(helper: BaseViewHolder, item: MediaItem) {
        if (item == null) {
            return
        }
        ImageLoadUtils.loadImageRotate(
            context,
            item.filePath,
            helper.getView(R.id.iv_cover),RotationUtils.getRotateAngle(item.rotateAngle)
        )
        // An item with no date gets the current time once. Because the time is stored on the item,
        // later binds show the same date.
        if (item.date == 0L) {
            item.date = System.currentTimeMillis()
        }
        helper.setText(R.id.tv_date, dateFormat?.format(item.date))
        // These zero defaults apply to any other stepId, giving a zero-height date label, no
        // divider margin and a hidden field.
        var labelHeight = 0
        var dividerMargin = 0
        //判断当前步骤Id是那个来不同的显示（添加文案，不同的间距）
        val visibility = when (stepInfo?.stepId) {
            //每日生活
            "main_step_my_oneday" -> {
                labelHeight = DensityUtils.dip2px(context, 24F)
                dividerMargin = DensityUtils.dip2px(context, 38F)
                View.VISIBLE
            }
            //话费时间项分隔距离
            "main_step_process_effort" -> {
                labelHeight = DensityUtils.dip2px(context, 36F)
                dividerMargin = DensityUtils.dip2px(context, 20F)
                View.GONE
            }
            else -> {
                View.GONE
            }
        }
        helper.getView<TextView>(R.id.tv_date).layoutParams.height = labelHeight
        val dividContentLayoutParams =
            helper.getView<View>(R.id.view_diver).layoutParams as ConstraintLayout.LayoutParams
        dividContentLayoutParams.topMargin = dividerMargin
        val editText = helper.getView<EditText>(R.id.et_input)
        editText.visibility = visibility
        (editText.getTag(R.id.et_input) as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        editText.setTag(R.id.et_input, null)
        // Text and a watcher are attached only when the field is shown, so hidden fields carry no
        // watcher.
        if (visibility == View.VISIBLE) {
            editText.setText(item.text ?: "")
            val watcher: TextWatcher = DataTextWatcher(item)
            editText.addTextChangedListener(watcher)
            editText.setTag(R.id.et_input, watcher)
            editText.onFocusChangeListener = TemplateFocusListener(this ,editText)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    fun setDateFormat(format: SimpleDateFormat) {
        this.dateFormat = format
    }

    /**
     * The step set here affects only rows bound after this call.
     */
    fun setStepId(stepInfo: TemplateStep?) {
        this.stepInfo = stepInfo
    }


}
