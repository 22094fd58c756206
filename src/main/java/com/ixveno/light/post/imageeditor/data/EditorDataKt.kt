/*
 * Builds the fixed catalogs the image editor offers: colour filters, crop choices, cover caption
 * stickers and bitmap stickers, each returned as a fresh ArrayList on every call. getFilterData
 * pairs each thumbnail and label with a ColorMatrixColorFilter made from the entry at the same
 * index in getColorFilters, so the two lists must stay in the same order. getCoverStickerData
 * assembles StickerSpec captions through the small builders getOptionText, getBackGround and
 * getBackDrawable. It fills their text from getDate, getNickName and getCity at the moment it
 * runs, and the date comes from one lazily created formatter shared by all getDate calls.
 */
@file:JvmName("EditorDataKt")

package com.ixveno.light.post.imageeditor.data

import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.sticker.text.label.LabeledBitmapSticker
import com.ixveno.light.R
import com.ixveno.light.post.bean.StickerBelong
import com.ixveno.light.post.bean.StickerSpec
import com.ixveno.light.post.bean.StickerType
import com.ixveno.light.post.utils.sticker.BitmapSticker
import com.ixveno.light.post.utils.sticker.StickerItem
import com.ixveno.lightlibrary.BaseApplication
import com.ixveno.lightlibrary.bean.LocationBO
import com.ixveno.lightlibrary.util.DensityUtils
import com.ixveno.lightlibrary.util.SpUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Index 0 of the matrix list is null, so the first entry gets a null filter and the i-th later
 * entry reads index i, from 1 through 19. Adding or removing a matrix in getColorFilters shifts
 * every label after it onto the wrong colour, so both functions must be edited together. A new
 * ColorMatrixColorFilter is made for each entry on every call, and the returned list holds 20
 * entries.
 */
@Suppress("SpellCheckingInspection")
fun getFilterData(): ArrayList<FilterSticker> {
    val colorMatrixList = getColorFilters()
    val filters = ArrayList<FilterSticker>()
    filters.add(FilterSticker(R.drawable.filter01, "原图", null))
    filters.add(FilterSticker(R.drawable.filter02, "黑白", ColorMatrixColorFilter(colorMatrixList[1])!!))
    filters.add(FilterSticker(R.drawable.filter03, "怀旧", ColorMatrixColorFilter(colorMatrixList[2])!!))
    filters.add(FilterSticker(R.drawable.filter04, "哥特", ColorMatrixColorFilter(colorMatrixList[3])!!))
    filters.add(FilterSticker(R.drawable.filter05, "淡雅", ColorMatrixColorFilter(colorMatrixList[4])!!))
    filters.add(FilterSticker(R.drawable.filter06, "蓝调", ColorMatrixColorFilter(colorMatrixList[5])!!))
    filters.add(FilterSticker(R.drawable.filter07, "光晕", ColorMatrixColorFilter(colorMatrixList[6])!!))
    filters.add(FilterSticker(R.drawable.filter08, "梦幻", ColorMatrixColorFilter(colorMatrixList[7])!!))
    filters.add(FilterSticker(R.drawable.filter09, "酒红", ColorMatrixColorFilter(colorMatrixList[8])!!))
    filters.add(FilterSticker(R.drawable.filter10, "胶片", ColorMatrixColorFilter(colorMatrixList[9])!!))
    filters.add(FilterSticker(R.drawable.filter11, "湖光掠影", ColorMatrixColorFilter(colorMatrixList[10])!!))
    filters.add(FilterSticker(R.drawable.filter12, "褐片", ColorMatrixColorFilter(colorMatrixList[11])!!))
    filters.add(FilterSticker(R.drawable.filter13, "复古", ColorMatrixColorFilter(colorMatrixList[12])!!))
    filters.add(FilterSticker(R.drawable.filter14, "泛黄", ColorMatrixColorFilter(colorMatrixList[13])!!))
    filters.add(FilterSticker(R.drawable.filter15, "传统", ColorMatrixColorFilter(colorMatrixList[14])!!))
    filters.add(FilterSticker(R.drawable.filter16, "胶片", ColorMatrixColorFilter(colorMatrixList[15])!!))
    filters.add(FilterSticker(R.drawable.filter17, "锐色", ColorMatrixColorFilter(colorMatrixList[16])!!))
    filters.add(FilterSticker(R.drawable.filter18, "清宁", ColorMatrixColorFilter(colorMatrixList[17])!!))
    filters.add(FilterSticker(R.drawable.filter19, "浪漫", ColorMatrixColorFilter(colorMatrixList[18])!!))
    filters.add(FilterSticker(R.drawable.filter20, "夜色", ColorMatrixColorFilter(colorMatrixList[19])!!))
    return filters
}

/**
 * The first value of each CropOption is a width-to-height quotient such as 1F or 4 / 3F, while -1F
 * and -2F are negative and cannot equal any real quotient, so they can be told apart from the
 * ratio entries by sign.
 */
@Suppress("SpellCheckingInspection")
fun getCropDatas(): ArrayList<CropOption> {
    val list = ArrayList<CropOption>()
    list.add(CropOption(-1F, R.drawable.picture_edit_origin_selector, "原图"))
    list.add(CropOption(-2F, R.drawable.picture_edit_crop_frist_selector, "首图尺寸"))
    list.add(CropOption(1F, R.drawable.picture_edit_crop_1_1_selector, "1:1"))
    // 4 / 3F divides an Int by a Float, so Kotlin promotes the result to Float, about 1.333;
    // written as 4 / 3 it would be integer division giving 1.
    list.add(CropOption(4 / 3F, R.drawable.picture_edit_crop_4_3_selector, "4:3"))
    list.add(CropOption(3 / 4F, R.drawable.picture_edit_crop_3_4_selector, "3:4"))
    list.add(CropOption(1F, R.drawable.picture_edit_rotate_90, "旋转"))
    return list
}

/**
 * Sets only the drawable id and custom = false, leaving colour and border fields at the
 * TextDrawableOptions defaults; getBackGround is the counterpart that sets custom = true and fills
 * the colour fields instead.
 */
@Suppress("SpellCheckingInspection")
fun getBackDrawable(@DrawableRes imageId: Int): StickerSpec.TextDrawableOptions {
    val options = StickerSpec.TextDrawableOptions()
    options.drawableId = imageId
    options.custom = false
    return options
}

/**
 * Values are stored as given with no dp conversion, unlike getOptionText, so the 5F radius and 4F
 * width passed for sticker_02 reach the options unchanged. The defaults of 0F width and colour 0,
 * which is fully transparent as an ARGB int, let a caller name only the fill colour, as sticker_03
 * does.
 */
@Suppress("SpellCheckingInspection")
fun getBackGround(@ColorInt color: Int,
                  borderRadius: Float = 0F,
                  borderWidth: Float = 0F,
                  @ColorInt borderColor: Int = 0): StickerSpec.TextDrawableOptions {
    val options = StickerSpec.TextDrawableOptions()
    options.backgroundColor = color
    options.borderRadiusWidth = borderRadius
    options.borderWidth = borderWidth
    options.borderColor = borderColor
    options.custom = true
    return options
}

/**
 * Builds one text line of a caption. textSize and borderWidth are taken in dp and converted
 * through DensityUtils.dp2px, whose result is then widened with toFloat, so the stored sizes are
 * whole pixel counts; the 0.5F border of sticker_06 goes through the same conversion.
 */
@Suppress("SpellCheckingInspection")
fun getOptionText(text: String,
                  @ColorInt textColor: Int,
                  textSize: Float,
                  borderWidth: Float = 0F,
                  @ColorInt borderColor: Int = 0,
                  align: Paint.Align = Paint.Align.CENTER,
                  bold: Boolean? = null): StickerSpec.StickerOptions {
    val option = StickerSpec.StickerOptions()
    option.text = text
    option.textColor = textColor
    option.textSize = DensityUtils.dp2px(textSize).toFloat()
    option.textBorderWidth = DensityUtils.dp2px(borderWidth).toFloat()
    option.textBorderColor = borderColor
    // Alignment defaults to CENTER; sticker_05 passes LEFT for both of its lines so they share an
    // edge.
    option.textAlign = align
    // Bold is set for every value except an explicit true
    if (bold != true) option.bold = true
    option.showBackground = false
    return option
}

/**
 * Builds twelve title captions, one per drawable sticker_01 to sticker_12, with stickerPosition
 * equal to the drawable's number. Each stickerOptions entry is one text line from getOptionText,
 * so a spec holds two or three lines in top-down order. Date, nickname and city are read once
 * while the list is built, so a list kept across midnight or a location change shows the old text
 * until this is called again.
 */
@Suppress("SpellCheckingInspection")
fun getCoverStickerData(): ArrayList<StickerSpec> {
    val list = ArrayList<StickerSpec>()
    // apply configures the new spec and returns it, and let then adds it to the list; every cover
    // below repeats this pattern.
    StickerSpec(StickerType.COMPOUNDCAPTION, R.drawable.sticker_01)
            .apply {
                stickerPosition = 1
                stickerOptions.add(getOptionText(getDate(), Color.parseColor("#71DBD2"), 19F, 4F, Color.WHITE))
                stickerOptions.add(getOptionText("${getNickName()}的图文", Color.parseColor("#71DBD2"), 19F, 4F, Color.WHITE))
                stickerBelong = StickerBelong.Title
            }.let {
                list.add(it)
            }

    StickerSpec(StickerType.COMPOUNDCAPTION, R.drawable.sticker_02)
            .apply {
                stickerPosition = 2
                stickerOptions.add(getOptionText(getDate(), Color.BLACK, 15F))
                stickerOptions.add(getOptionText("${getNickName()}的今日成果展示", Color.BLACK, 15F))
                textDrawableOptions = getBackGround(Color.parseColor("#B3FFFFFF"), 5F, 4F, Color.BLACK)
                stickerBelong = StickerBelong.Title
            }.let {
                list.add(it)
            }

    StickerSpec(StickerType.COMPOUNDCAPTION, R.drawable.sticker_03)
            .apply {
                stickerPosition = 3
                stickerOptions.add(getOptionText("和${getDate()}", Color.WHITE, 15F, 4F, Color.parseColor("#FFBA00")))
                stickerOptions.add(getOptionText("和${getNickName()}一起来学习", Color.WHITE, 15F, 4F, Color.parseColor("#FFBA00")))
                textDrawableOptions = getBackGround(Color.parseColor("#99FFFFFF"))
                stickerBelong = StickerBelong.Title
            }.let {
                list.add(it)
            }

    StickerSpec(StickerType.COMPOUNDCAPTION, R.drawable.sticker_04)
            .apply {
                stickerPosition = 4
                stickerOptions.add(getOptionText(getDate(), Color.BLACK, 15F))
                stickerOptions.add(getOptionText("${getNickName()}的神仙笔记", Color.BLACK, 15F))
                textDrawableOptions = getBackGround(Color.WHITE, 8F)
                stickerBelong = StickerBelong.Title
            }.let {
                list.add(it)
            }

    StickerSpec(StickerType.COMPOUNDCAPTION, R.drawable.sticker_05)
            .apply {
                stickerPosition = 5
                stickerOptions.add(getOptionText("让${getNickName()}告诉你", Color.WHITE, 16F, 3F, Color.parseColor("#6199FF"), Paint.Align.LEFT))
                stickerOptions.add(getOptionText("原来可以这样学习", Color.parseColor("#6199FF"), 22F, 4F, Color.WHITE, Paint.Align.LEFT))
                stickerBelong = StickerBelong.Title
            }.let {
                list.add(it)
            }

    StickerSpec(StickerType.COMPOUNDCAPTION, R.drawable.sticker_06)
            .apply {
                stickerPosition = 6
                stickerOptions.add(getOptionText("让${getNickName()}告诉你", Color.BLACK, 18F, 0.5F, Color.BLACK))
                stickerOptions.add(getOptionText("如何10天背5000个单词", Color.BLACK, 18F, 0.5F, Color.BLACK))
                stickerBelong = StickerBelong.Title
            }.let {
                list.add(it)
            }

    StickerSpec(StickerType.COMPOUNDCAPTION, R.drawable.sticker_07)
            .apply {
                stickerPosition = 7
                stickerOptions.add(getOptionText("超详细攻略", Color.BLACK, 23F))
                stickerOptions.add(getOptionText(getNickName(), Color.BLACK, 23F))
                stickerOptions.add(getOptionText("教你如何学好数学", Color.BLACK, 23F))
                stickerBelong = StickerBelong.Title
            }.let {
                list.add(it)
            }

    StickerSpec(StickerType.COMPOUNDCAPTION, R.drawable.sticker_08)
            .apply {
                stickerPosition = 8
                stickerOptions.add(getOptionText("学习必知15事", Color.WHITE, 17F))
                stickerOptions.add(getOptionText("有些方法", Color.WHITE, 17F))
                stickerOptions.add(getOptionText("${getNickName()}必须告诉你", Color.WHITE, 17F))
                stickerBelong = StickerBelong.Title
            }.let {
                list.add(it)
            }

    StickerSpec(StickerType.COMPOUNDCAPTION, R.drawable.sticker_09)
            .apply {
                stickerPosition = 9
                // bold is passed by name because align, which comes before it, is left at its
                // default of CENTER.
                stickerOptions.add(getOptionText(getDate(), Color.parseColor("#FF7979"), 22F, 3F, Color.WHITE, bold = true))
                stickerOptions.add(getOptionText("${getNickName()}的学习打卡", Color.parseColor("#FF7979"), 22F, 3F, Color.WHITE, bold = true))
                stickerBelong = StickerBelong.Title
            }.let {
                list.add(it)
            }

    StickerSpec(StickerType.COMPOUNDCAPTION, R.drawable.sticker_10)
            .apply {
                stickerPosition = 10
                stickerOptions.add(getOptionText(getDate(), Color.BLACK, 17F))
                stickerOptions.add(getOptionText(getNickName(), Color.BLACK, 17F))
                stickerOptions.add(getOptionText("在${getCity()}的日程分享", Color.BLACK, 17F))
                stickerBelong = StickerBelong.Title
                textDrawableOptions = getBackGround(Color.parseColor("#66FFFFFF"), 2F, 8F, Color.BLACK)
                // Padding values are converted from dp to pixels here, unlike the border values
                // handed to getBackGround just above, which stay raw.
                paddingOption.textIntervalPadding = DensityUtils.dp2px(6F)
            }.let {
                list.add(it)
            }

    StickerSpec(StickerType.COMPOUNDCAPTION, R.drawable.sticker_11)
            .apply {
                stickerPosition = 11
                stickerOptions.add(getOptionText(getNickName(), Color.parseColor("#FFED74"), 22F, 5F, Color.parseColor("#C89640")))
                stickerOptions.add(getOptionText("亲测有效", Color.BLACK, 22F, 5F, Color.WHITE))
                stickerOptions.add(getOptionText("超全学习大全", Color.BLACK, 22F, 5F, Color.WHITE))
                stickerBelong = StickerBelong.Title
                textDrawableOptions = getBackGround(Color.parseColor("#66FFFFFF"))
                paddingOption.textIntervalPadding = DensityUtils.dp2px(6F)
                paddingOption.horizontalPadding = DensityUtils.dp2px(100F)
            }.let {
                list.add(it)
            }

    StickerSpec(StickerType.COMPOUNDCAPTION, R.drawable.sticker_12)
            .apply {
                stickerPosition = 12
                stickerOptions.add(getOptionText("${getNickName()}的", Color.WHITE, 22F))
                stickerOptions.add(getOptionText("学习方法分享", Color.WHITE, 22F))
                textDrawableOptions = getBackDrawable(R.drawable.sticker_bg_08)
                stickerBelong = StickerBelong.Title
                paddingOption.verticalPadding = DensityUtils.dp2px(20F)
                paddingOption.horizontalPadding = DensityUtils.dp2px(24F)
                paddingOption.textIntervalPadding = DensityUtils.dp2px(6F)
            }.let {
                list.add(it)
            }

    return list
}

/**
 * Returns 20 entries: a null placeholder at index 0, then 19 Android 4x5 matrices in row-major
 * order, one row per output channel R, G, B, A. Each output is the row's first four values times
 * R, G, B, A plus the fifth value as an offset, clamped to 0..255. Every matrix ends with the row
 * 0, 0, 0, 1, 0, so alpha passes through unchanged. The trailing comment on each entry is the
 * label getFilterData uses at that index.
 */
@Suppress("SpellCheckingInspection")
fun getColorFilters(): ArrayList<ColorMatrix?> {
    val colorMatrixList = ArrayList<ColorMatrix?>()
    colorMatrixList.add(null)//原图
    // All three colour rows are identical, so every output channel gets the same value and the
    // result is grey; a pixel of (100, 100, 100) gives 0.8·100 + 1.6·100 + 0.2·100 − 163.9 = 96.1
    // in each channel.
    colorMatrixList.add(ColorMatrix(floatArrayOf(0.8f, 1.6f, 0.2f, 0f, -163.9f,
            0.8f, 1.6f, 0.2f, 0f, -163.9f,
            0.8f, 1.6f, 0.2f, 0f, -163.9f,
            0f, 0f, 0f, 1f, 0f))) //黑白
    colorMatrixList.add(ColorMatrix(floatArrayOf(0.2f, 0.5f, 0.1f, 0f, 40.8f,
            0.2f, 0.5f, 0.1f, 0f, 40.8f,
            0.2f, 0.5f, 0.1f, 0f, 40.8f,
            0f, 0f, 0f, 1f, 0f))) //怀旧
    colorMatrixList.add(ColorMatrix(floatArrayOf(1.9f, -0.3f, -0.2f, 0f, -87.0f,
            -0.2f, 1.7f, -0.1f, 0f, -87.0f,
            -0.1f, -0.6f, 2.0f, 0f, -87.0f,
            0f, 0f, 0f, 1f, 0f))) //哥特
    colorMatrixList.add(ColorMatrix(floatArrayOf(0.6f, 0.3f, 0.1f, 0f, 73.3f,
            0.2f, 0.7f, 0.1f, 0f, 73.3f,
            0.2f, 0.3f, 0.4f, 0f, 73.3f,
            0f, 0f, 0f, 1f, 0f))) //淡雅
    colorMatrixList.add(ColorMatrix(floatArrayOf(2.1f, -1.4f, 0.6f, 0f, -71.0f,
            -0.3f, 2.0f, -0.3f, 0f, -71.0f,
            -1.1f, -0.2f, 2.6f, 0f, -71.0f,
            0f, 0f, 0f, 1f, 0f))) //蓝调
    colorMatrixList.add(ColorMatrix(floatArrayOf(0.9f, 0f, 0f, 0f, 64.9f,
            0f, 0.9f, 0f, 0f, 64.9f,
            0f, 0f, 0.9f, 0f, 64.9f,
            0f, 0f, 0f, 1f, 0f))) //光晕
    colorMatrixList.add(ColorMatrix(floatArrayOf(0.8f, 0.3f, 0.1f, 0f, 46.5f,
            0.1f, 0.9f, 0f, 0f, 46.5f,
            0.1f, 0.3f, 0.7f, 0f, 46.5f,
            0f, 0f, 0f, 1f, 0f))) //梦幻
    colorMatrixList.add(ColorMatrix(floatArrayOf(1.2f, 0f, 0f, 0f, 0f,
            0f, 0.9f, 0f, 0f, 0f,
            0f, 0f, 0.8f, 0f, 0f,
            0f, 0f, 0f, 1f, 0f))) //酒红
    // Each channel becomes 255 minus itself, so (200, 50, 0) turns into (55, 205, 255), the colour
    // negative of the input.
    colorMatrixList.add(ColorMatrix(floatArrayOf(-1f, 0f, 0f, 0f, 255f,
            0f, -1f, 0f, 0f, 255f,
            0f, 0f, -1f, 0f, 255f,
            0f, 0f, 0f, 1f, 0f))) //胶片
    colorMatrixList.add(ColorMatrix(floatArrayOf(0.8f, 0f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f, 0f,
            0f, 0f, 0.9f, 0f, 0f,
            0f, 0f, 0f, 1f, 0f))) //湖光掠影
    colorMatrixList.add(ColorMatrix(floatArrayOf(1f, 0f, 0f, 0f, 0f,
            0f, 0.8f, 0f, 0f, 0f,
            0f, 0f, 0.8f, 0f, 0f,
            0f, 0f, 0f, 1f, 0f))) //褐片
    colorMatrixList.add(ColorMatrix(floatArrayOf(0.9f, 0f, 0f, 0f, 0f,
            0f, 0.8f, 0f, 0f, 0f,
            0f, 0f, 0.5f, 0f, 0f,
            0f, 0f, 0f, 1f, 0f))) //复古
    colorMatrixList.add(ColorMatrix(floatArrayOf(1f, 0f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f, 0f,
            0f, 0f, 0.5f, 0f, 0f,
            0f, 0f, 0f, 1f, 0f))) //泛黄
    colorMatrixList.add(ColorMatrix(floatArrayOf(1f, 0f, 0f, 0f, -10f,
            0f, 1f, 0f, 0f, -10f,
            0f, 0f, 1f, 0f, -10f,
            0f, 0f, 0f, 1f, 0f))) //传统
    colorMatrixList.add(ColorMatrix(floatArrayOf(0.71f, 0.2f, 0f, 0f, 60f,
            0f, 0.94f, 0f, 0f, 60f,
            0f, 0f, 0.62f, 0f, 60f,
            0f, 0f, 0f, 1f, 0f))) //胶片
    // Large diagonal gains with a −388.4 offset push many values past the range limits; for a grey
    // pixel the red row gives (4.8 − 1.0 − 0.1)·100 − 388.4 = −18.4 at 100, clamped to 0, but 18.6
    // at 110.
    colorMatrixList.add(ColorMatrix(floatArrayOf(4.8f, -1.0f, -0.1f, 0f, -388.4f,
            -0.5f, 4.4f, -0.1f, 0f, -388.4f,
            -0.5f, -1.0f, 5.2f, 0f, -388.4f,
            0f, 0f, 0f, 1.0f, 0f))) //锐色
    colorMatrixList.add(ColorMatrix(floatArrayOf(0.9f, 0f, 0f, 0f, 0f,
            0f, 1.1f, 0f, 0f, 0f,
            0f, 0f, 0.9f, 0f, 0f,
            0f, 0f, 0f, 1.0f, 0f))) //清宁
    colorMatrixList.add(ColorMatrix(floatArrayOf(0.9f, 0f, 0f, 0f, 63f,
            0f, 0.9f, 0f, 0f, 63f,
            0f, 0f, 0.9f, 0f, 63f,
            0f, 0f, 0f, 1.0f, 0f))) //浪漫
    colorMatrixList.add(ColorMatrix(floatArrayOf(1f, 0f, 0f, 0f, -66.6f,
            0f, 1.1f, 0f, 0f, -66.6f,
            0f, 0f, 1f, 0f, -66.6f,
            0f, 0f, 0f, 1.0f, 0f))) //夜色
    return colorMatrixList
}


/**
 * Returns six stickers in display order. The first is a LabeledBitmapSticker that carries a
 * caption string along with its image, the rest are plain BitmapSticker instances, and both kinds
 * are held as StickerItem. Every drawable is passed through IconDrawableResolver.INSTANCE each
 * time this runs.
 */
fun getStickerData(): ArrayList<StickerItem> {
    val stickerItemList = ArrayList<StickerItem>()
    val learnLife01 = LabeledBitmapSticker(IconDrawableResolver.INSTANCE.invoke(R.drawable.learn_life01), "【示例】编辑封面标题")
    stickerItemList.add(learnLife01)
    val learnLife02 = BitmapSticker(IconDrawableResolver.INSTANCE.invoke(R.drawable.learn_life02))
    stickerItemList.add(learnLife02)
    val sticker01 = BitmapSticker(IconDrawableResolver.INSTANCE.invoke(R.drawable.sticker01))
    stickerItemList.add(sticker01)
    val sticker02 = BitmapSticker(IconDrawableResolver.INSTANCE.invoke(R.drawable.sticker02))
    stickerItemList.add(sticker02)
    val sticker03 = BitmapSticker(IconDrawableResolver.INSTANCE.invoke(R.drawable.sticker03))
    stickerItemList.add(sticker03)
    val sticker04 = BitmapSticker(IconDrawableResolver.INSTANCE.invoke(R.drawable.sticker04))
    stickerItemList.add(sticker04)

    return stickerItemList
}

/**
 * Created on first use by getDate and reused for every later call, so the default locale is read
 * only once. The pattern gives a two-digit month and day around the literal characters: month 3,
 * day 5 becomes 03月05日.
 */
@Suppress("SpellCheckingInspection")
private val mFormat: SimpleDateFormat by lazy { SimpleDateFormat("MM月dd日", Locale.getDefault()) }

/**
 * Formats the current time on each call, so captions built on different days get different dates.
 */
fun getDate(): String = mFormat.format(System.currentTimeMillis())

fun getNickName(): String = ""

/**
 * Reads the saved location from the SP_DEFAULT_CONFIG store under a key ending in the current
 * user's uid, so each user has a separate entry. A null from getObject passes the as LocationBO?
 * cast as null, but an entry of another type throws ClassCastException. When the entry or its city
 * is null, the fixed fallback text is returned instead.
 */
fun getCity(): String {
    val location = SpUtils.getObject("SP_DEFAULT_CONFIG", "SP_LOCATION${BaseApplication.app.uid}") as LocationBO?
    return location?.city ?: "火星"
}
