/*
 * Replacement span that draws its text inside a rounded box, filled or outlined, with its own
 * colors, optional text size, padding and margins. getSize reports the width as the text measured
 * at the span's size plus padding on both sides plus both margins, then puts the paint's size
 * back. draw centers a box of fixed height on the line's text center and draws the text one
 * padding inside it. Every field has a setter, and changes show on the next measure or draw pass.
 * A second constructor substitutes defaults for arguments whose mask bit is set.
 */
package com.ixveno.lightlibrary.widget.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.Nullable;

import com.ixveno.lightlibrary.util.ScreenUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RoundBackgroundSpan extends ReplacementSpan {


    private int bgColor;
    private int textColor;
    /**
     * 0 means use the paint's own size; any other value replaces it in both getSize and draw.
     */
    private float textSize;
    private float radius;
    private float padding;
    private float marginLeft;
    private float marginRight;
    /**
     * Pixel height of the background box; it does not grow with the text.
     */
    private float height;

    /**
     * True outlines the box, false fills it.
     */
    private boolean stroke;

    public RoundBackgroundSpan(int bgColor, int textColor, float textSize, float radius, float padding, float marginLeft, float marginRight, float height, boolean stroke) {
        super();
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.textSize = textSize;
        this.radius = radius;
        this.padding = padding;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        this.height = height;
        this.stroke = stroke;
    }

    public final int getBgColor() {
        return this.bgColor;
    }

    public final void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public final int getTextColor() {
        return this.textColor;
    }

    public final void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public final float getTextSize() {
        return this.textSize;
    }

    public final void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public final float getRadius() {
        return this.radius;
    }

    public final void setRadius(float radius) {
        this.radius = radius;
    }

    public final float getPadding() {
        return this.padding;
    }

    public final void setPadding(float padding) {
        this.padding = padding;
    }

    public final float getMarginleft() {
        return this.marginLeft;
    }

    public final void setMarginleft(float marginLeft) {
        this.marginLeft = marginLeft;
    }

    public final float getMarginRight() {
        return this.marginRight;
    }

    public final void setMarginRight(float marginRight) {
        this.marginRight = marginRight;
    }

    public final float getHeight() {
        return this.height;
    }

    public final void setHeight(float height) {
        this.height = height;
    }

    public final boolean isStroke() {
        return this.stroke;
    }

    public final void setStroke(boolean stroke) {
        this.stroke = stroke;
    }

    // Applies the defaults for every argument whose bit is set in the mask
    public RoundBackgroundSpan(int bgColor, int textColor, float textSize, float radius,
                               float padding, float marginLeft, float marginRight, float height,
                               boolean stroke, int mask, DefaultConstructorMarker marker) {
        // Bits 1 and 2 (the colors) have no default. For example, mask 20 (4|16) resets textSize
        // to 0 and padding to 8dp and keeps every other argument as passed.
        this(bgColor, textColor,
                (mask & 4) != 0 ? 0.0F : textSize,
                (mask & 8) != 0 ? ScreenUtils.dp2px(2.0F) : radius,
                (mask & 16) != 0 ? ScreenUtils.dp2px(8.0F) : padding,
                (mask & 32) != 0 ? ScreenUtils.dp2px(6.0F) : marginLeft,
                (mask & 64) != 0 ? 0.0F : marginRight,
                (mask & 128) != 0 ? ScreenUtils.dp2px(14.0F) : height,
                (mask & 256) != 0 ? false : stroke);
    }

    @Override
    public int getSize(@Nullable Paint paint, @Nullable CharSequence text, int start, int end,
                       @Nullable Paint.FontMetricsInt fm) {
        int size = 0;
        float oldTextSize = 0.0F;
        if (paint != null) {
            oldTextSize = paint.getTextSize();
            if (this.textSize != 0.0F && this.textSize != oldTextSize) {
                paint.setTextSize(this.textSize);
            }

            // E.g. text measuring 40px with padding 8, marginLeft 6 and marginRight 0 gives
            // 40+16+6+0 = 62, truncated to int.
            size = (int) (paint.measureText(text, start, end) + 2 * this.padding + this.marginLeft + this.marginRight);
            // The same Paint measures the rest of the line, so leaving the span's size on it would
            // change how the surrounding text is measured.
            if (oldTextSize != paint.getTextSize()) {
                paint.setTextSize(oldTextSize);
            }
        }

        // A null paint gives width 0, and fm is left untouched, so the span never changes the
        // line's height.
        return size;
    }

    @Override
    public void draw(@Nullable Canvas canvas, @Nullable CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, @Nullable Paint paint) {

        if (paint != null) {
            // ascent is negative, so half this sum added to y lands on the text's visual center;
            // e.g. y=100, ascent -30, descent 10 gives textHeight -20 and center 90.
            float textHeight = paint.getFontMetrics().ascent + paint.getFontMetrics().descent;

            float textOffsetHeight = (float) y + textHeight / (float) 2;

            // Baseline stays at y unless a custom text size shifts it around the same center
            float baseline = (float) y;
            // With a custom size, the baseline moves so the new text keeps that center; e.g.
            // ascent -15 and descent 5 give textHeight -10 and a baseline of 90+5 = 95.
            if (this.textSize != 0.0F && this.textSize != paint.getTextSize()) {
                paint.setTextSize(this.textSize);
                textHeight = paint.getFontMetrics().ascent + paint.getFontMetrics().descent;
                baseline = textOffsetHeight - textHeight / (float) 2;
            }

            float leftOffset = x + this.marginLeft;
            paint.setColor(this.bgColor);
            float rawHeight;
            if (this.stroke) {
                rawHeight = this.height;
                paint.setStyle(Paint.Style.STROKE);

                // Box width is the text measured at the current paint size plus two paddings; the
                // margins lie outside it, which matches getSize's total.
                RectF rectF = new RectF(leftOffset, textOffsetHeight - this.height / (float) 2,
                        leftOffset + paint.measureText(text, start, end) + (float) 2 * padding,
                        textOffsetHeight + this.height / (float) 2);
                if (canvas != null) {
                    canvas.drawRoundRect(rectF, radius, radius, paint);
                }
            } else {
                rawHeight = this.height;
                paint.setStyle(Paint.Style.FILL);

                RectF rectF = new RectF(leftOffset, textOffsetHeight - this.height / (float) 2,
                        leftOffset + paint.measureText(text, start, end) + (float) 2 * this.padding,
                        textOffsetHeight + this.height / (float) 2);
                if (canvas != null) {
                    canvas.drawRoundRect(rectF, radius, radius, paint);
                }
            }

            paint.setColor(this.textColor);
            if (canvas != null) {
                // Text starts one padding inside the box's left edge, on the baseline computed
                // above.
                canvas.drawText(text != null ? text.toString() : null, start, end, leftOffset + this.padding, baseline, paint);
            }
        }
    }
}
