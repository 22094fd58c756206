/*
 * Builds styled text for a TextView. The setters store the click callback, the click range, the
 * underline flag and the color range in one shared SpannerOptions, and each setter returns the
 * builder so calls can be chained. build then turns those options into spans. A click event needs
 * setClickPosition, and a color needs setColorPosition, before build is called, or build throws.
 */
package com.ixveno.lightlibrary.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import androidx.annotation.ColorInt

class SpanTextBuilder(val text: String) {
    private val options = SpannerOptions()
    /**
     * Tracks whether setSpannableColor ran, because options.color alone cannot show whether a
     * color was set.
     */
    private var isColorSet = false

    /**
     * With isExtends the spans go over the TextView's current text instead of text, but text must
     * still be non-empty or nothing happens. Each range is start to start plus length: for
     * example, start 2 with length 3 covers indices 2 to 4. Ranges beyond the text make setSpan
     * throw.
     */
    fun build(textView: TextView, isExtends: Boolean = false) {
        if (text.isNotEmpty()) {
            val ss = SpannableStringBuilder()
            if (isExtends) ss.append(textView.text) else ss.append(text)
            options.clickEvent?.let {
                // A position or length still at -1 means setClickPosition was never called.
                if (options.startClickIndex == -1 || options.clickLength == -1) {
                    throw IllegalArgumentException("设置了点击事件请调用setClickPosition，设置正确的position")
                }
                // The options object and the builder are passed on, so the underline flag reaches
                // ActionClickableSpan through options.
                ss.setSpan(
                    ActionClickableSpan(it, options, ss),
                    options.startClickIndex,
                    options.startClickIndex + options.clickLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // The color is applied only once setSpannableColor was called, so opaque white works too.
            if (isColorSet) {
                if (options.startColorIndex == -1 || options.colorLength == -1) {
                    throw IllegalArgumentException("设置了颜色区间请调用setColorPosition，设置正确的position")
                }
                ss.setSpan(
                    ForegroundColorSpan(options.color),
                    options.startColorIndex,
                    options.startColorIndex + options.colorLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // The movement method is set even when no click event was given.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.text = ss
        }
    }

    /**
     * Only stored here; build hands it to ActionClickableSpan along with the other options.
     */
    fun isUnderLineStyle(isUnderLine: Boolean): SpanTextBuilder {
        options.isUnderlineText = isUnderLine
        return this
    }

    fun setClickEvent(onClick: () -> Unit): SpanTextBuilder {
        options.clickEvent = onClick
        return this
    }

    /**
     * 设置需要设置点击事件的text position
     */
    fun setClickPosition(startClickIndex: Int, clickLength: Int): SpanTextBuilder {
        options.startClickIndex = startClickIndex
        options.clickLength = clickLength
        return this
    }

    /**
     * 设置需要设置颜色的text position
     */
    fun setColorPosition(startIndex: Int, colorLength: Int): SpanTextBuilder {
        options.startColorIndex = startIndex
        options.colorLength = colorLength
        return this
    }

    fun setSpannableColor(@ColorInt color: Int): SpanTextBuilder {
        options.color = color
        isColorSet = true
        return this
    }

    /**
     * Every position and length left at -1 counts as not set.
     */
    class SpannerOptions {
        var isUnderlineText: Boolean = false
        var clickEvent: (() -> Unit)? = null
        var startClickIndex: Int = -1
        var clickLength: Int = -1
        var color: Int = -1
        var startColorIndex: Int = -1
        var colorLength: Int = -1
    }
}
