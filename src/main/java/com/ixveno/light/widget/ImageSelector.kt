/*
 * Custom ConstraintLayout that shows an image slot with an optional label and lets the user pick
 * one image. The constructor reads styled attributes into the properties, and their setters update
 * the label at once. initView then applies the rest and makes a click open the single-image picker
 * with REQUEST_CODE and cropRatio. The hosting code must pass results to onActivityForResult,
 * which stores the chosen path in filePath, reports it and loads it into the slot; loadImageView
 * does the same for a path set from code.
 */
package com.ixveno.light.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixveno.light.R
import com.ixveno.light.StyleableAttrs
import com.ixveno.light.ViewIds
import com.ixveno.light.picker.ImagePicker
import com.ixveno.light.matisse.internal.ui.widget.RoundedRectangleImageView
import com.ixveno.lightlibrary.BaseApplication
import com.ixveno.lightlibrary.util.DensityUtils
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils

class ImageSelector @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Request code the picker is started with; onActivityForResult ignores results that carry
         * any other code.
         */
        const val REQUEST_CODE = 134
    }

    /**
     * Created on first access, which happens when the init block assigns indicatorText through its
     * setter.
     */
    val view by lazy(ImageSelectorViewFactory(this))

    /**
     * 编辑器的占位图
     *
     */
    var bg = R.drawable.image_selector_bg

    /**
     * 编辑器的的默认名称
     */
    var indicatorText = ""
        set(value) {
            field = value
            view.findViewById<TextView>(ViewIds.tv_indicator).text = field
        }

    /**
     * 编辑器默认的字体颜色
     */
    var indicatorTextColor = Color.WHITE
        set(value) {
            field = value
            view.findViewById<TextView>(ViewIds.tv_indicator).setTextColor(field)
        }

    /**
     * 编辑器的字体加粗
     */
    var indicatorBold = true

    /**
     * 编辑器的字体是否可见
     */
    var textVisibility = true
        set(value) {
            field = value
            view.findViewById<TextView>(ViewIds.tv_indicator).visibility =
                if (field) View.VISIBLE else View.GONE
        }

    /**
     * 编辑器的字体的背景
     */
    var indicatorBg = 0
        set(value) {
            field = value
            // Zero means no background resource, so a zero value leaves the current background
            // unchanged.
            if (indicatorBg != 0 && field != 0) {
                view.findViewById<TextView>(ViewIds.tv_indicator)
                    .setBackgroundResource(field)
            }
        }

    /**
     * 编辑器字体的高度
     */
    var indicatorHeight = DensityUtils.dp2px(25f).toInt()

    /**
     * 编辑器裁切比例
     */
    var cropRatio = 0f

    /**
     * 编辑器路径
     */
    var filePath: String? = ""

    /**
     * Attributes are read by index within StyleableAttrs.ImageSelector. Assigning properties that
     * have setters updates the label right away, while bg, indicatorBold and indicatorHeight take
     * effect only in initView.
     */
    init {
        val typedArray = context?.obtainStyledAttributes(attrs, StyleableAttrs.ImageSelector)
        indicatorText = typedArray?.getString(5) ?: ""
        indicatorBg = typedArray?.getResourceId(2, 0) ?: 0
        indicatorHeight = typedArray?.getDimensionPixelOffset(
            4, DensityUtils.dp2px(25f).toInt()
        ) ?: DensityUtils.dp2px(25f).toInt()
        cropRatio = typedArray?.getFloat(1, 0f) ?: 0f
        textVisibility = typedArray?.getBoolean(7, true) ?: true
        bg = typedArray?.getResourceId(0, R.drawable.image_selector_bg) ?: R.drawable.image_selector_bg
        // The fallback -1 is the ARGB value 0xFFFFFFFF, which is white, the same as the property's
        // default.
        indicatorTextColor = typedArray?.getColor(6, -1) ?: -1
        indicatorBold = typedArray?.getBoolean(3, true) ?: true

        // The TypedArray is recycled only after all reads, since it cannot be used afterwards.
        typedArray?.recycle()
        initView()
    }

    private fun initView() {
        // 控制提示文字是否可见
        view.findViewById<TextView>(ViewIds.tv_indicator).visibility =
            if (textVisibility) View.VISIBLE else View.GONE
        // 编辑器选择图片的View
        view.findViewById<RoundedRectangleImageView>(ViewIds.iv_selector).setImageResource(bg)
        // 编辑器选择图片的字体
        view.findViewById<TextView>(ViewIds.tv_indicator).text = indicatorText
        view.findViewById<TextView>(ViewIds.tv_indicator).setTextColor(indicatorTextColor)
        if (indicatorBold) {
            view.findViewById<TextView>(ViewIds.tv_indicator).typeface = Typeface.DEFAULT_BOLD
        } else {
            view.findViewById<TextView>(ViewIds.tv_indicator).typeface = Typeface.DEFAULT
        }
        // The height is written into the label's existing layout params instead of replacing them.
        val textHeight = view.findViewById<TextView>(ViewIds.tv_indicator).layoutParams as LayoutParams
        textHeight.height = indicatorHeight
        if (indicatorBg != 0) {
            view.findViewById<TextView>(ViewIds.tv_indicator)
                .setBackgroundResource(indicatorBg)
        }
        // view控件的点击事件
        view.setOnClickListener {
            openSingleSelection()
        }
    }

    fun openSingleSelection() {
        // Starts the picker from the current top activity with cropRatio; the result must be
        // passed back through onActivityForResult.
        ImagePicker.jumpToSingleSelection(
            BaseApplication.app.topActivity, REQUEST_CODE, cropRatio = cropRatio,
            uCropType = true
        )
    }

    fun loadImageView(filePath: String) {
        this.filePath = filePath
        ImageLoadUtils.loadImageView(context, filePath, view.findViewById(ViewIds.iv_selector))
    }

    fun onActivityForResult(
        requestCode: Int, resultCode: Int, data: Intent,
        onPickedListener: ((String) -> Unit)? = null
    ) {
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Only the first picked result is used, which suits the single-selection picker.
            filePath = ImagePicker.obtainPathResult(data)[0].filePath
            // The listener runs before the image is loaded, and only when the path is non-null.
            filePath?.let { onPickedListener?.invoke(it) }
            ImageLoadUtils.loadImageView(context, filePath, view.findViewById(ViewIds.iv_selector))
        }
    }
}
