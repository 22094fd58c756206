package com.ixveno.light.post.bean

import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import androidx.annotation.DrawableRes
import com.ixveno.light.R
import com.ixveno.light.post.imageeditor.data.getCoverStickerData
import com.ixveno.light.post.utils.sticker.StickerPadding

/**
 * One entry of a sticker list: its kind, the preview drawable, and what a sticker built from it
 * shows (text lines, background, padding, mark).
 */
open class StickerSpec @JvmOverloads constructor(
    val type: StickerType,
    @DrawableRes val resId: Int,
    val hintName: String = ""
) {
    var stickerPosition = 0
    var stickerBelong: StickerBelong? = null
    val stickerOptions = ArrayList<StickerOptions>()
    var textDrawableOptions: TextDrawableOptions? = null
    val paddingOption = StickerPadding()
    val markOptions = MarkOptions()

    /**
     * Style of one text line. Sizes are pixels; the paint is set up from the other fields by the
     * text that draws the line.
     */
    class StickerOptions {
        var text = ""
        var textColor = 0
        var textSize = 0f
        var textBorderColor = 0
        var textBorderWidth = 0f
        @Transient
        var typeFace: Typeface? = null
        @get:JvmName("isBold")
        var bold = false
        var textAlign: Paint.Align = Paint.Align.CENTER
        var rect = Rect()
        @get:JvmName("isShowBackground")
        var showBackground = false
        var marginTop = 0f
        val stickerDrawableOptions = StickerDrawableOptions()
        val smallTextOption = SmallTextOption()
        @Transient
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    }

    /** Icon drawn before a text line. */
    class StickerDrawableOptions {
        @DrawableRes
        var drawableResId = 0
        var drawablePadding = 0f
        var drawableW = 0f
        var drawableH = 0f
    }

    /** Small text drawn at the right end of a line. */
    class SmallTextOption {
        var text = ""
        var textSize = 0f
        var textColor = 0
        @Transient
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    }

    /** Background behind the text: a coloured rounded box (custom) or a drawable. */
    class TextDrawableOptions {
        var backgroundColor = 0
        var borderColor = 0
        var borderRadiusWidth = 0f
        var borderWidth = 0f
        var drawableId: Int? = null
        @get:JvmName("isCustom")
        var custom = true
    }

    /** A picture mark: its icon, the shown text and the default text it started from. */
    class MarkOptions {
        var markDefault: String? = null
        @DrawableRes
        var drawableId = 0
        var markText: String? = null
        var isResvered = false
    }

    companion object {
        /** The cover title stickers. */
        @JvmStatic
        fun getTitleStickers(): ArrayList<StickerSpec> = getCoverStickerData()

        /** The picture stickers offered after the titles. */
        @JvmStatic
        fun getStickers(): ArrayList<StickerSpec> = arrayListOf(
            StickerSpec(StickerType.BITMAP_STICKER, R.drawable.sticker01),
            StickerSpec(StickerType.BITMAP_STICKER, R.drawable.sticker02),
            StickerSpec(StickerType.BITMAP_STICKER, R.drawable.sticker03),
            StickerSpec(StickerType.BITMAP_STICKER, R.drawable.sticker04)
        )
    }
}
