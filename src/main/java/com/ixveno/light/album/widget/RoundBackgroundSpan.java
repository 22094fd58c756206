/*
 * Replaces a text range with the same text drawn in its own color, and optionally its own size,
 * over a rounded rectangle that is either filled or outlined. getSize reports the width the range
 * takes in the line, and draw paints the rectangle and text there; both read the fields set by the
 * constructors or setters. The rectangle is centered on the middle of the surrounding glyphs, not
 * on the line box.
 */
package com.ixveno.light.album.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.Nullable;

import com.ixveno.lightlibrary.util.ScreenUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RoundBackgroundSpan
        extends ReplacementSpan {


    private int bgColor;     // 背景颜色

    private int textColor;   // 字体颜色

    private float textSize;  // 字体的大小

    private float radius;    // 圆角半径

    private float padding;   // 左右边距

    private float marginleft;  // 左边距

    private float marginRight;  // 右边距

    private float height;      // 矩形高度

    private boolean stroke;    // 是否描边

    public RoundBackgroundSpan(int bgColor, int textColor, float textSize, float radius,
                               float padding, float marginleft, float marginRight, float rectHeight, boolean isStroke, int mask, DefaultConstructorMarker marker) {
        // Each set bit in mask replaces the passed argument with a default: 4 sets text size 0
        // (keep the paint's size), 8 radius 2 dp, 16 padding 8 dp, 32 left margin 6 dp, 64 right
        // margin 0, 128 height 14 dp, 256 stroke off. The colors have no default, and marker is
        // not read. For example, mask 0x1FC uses every default.
        this(bgColor,
                textColor,
                (mask & 4) != 0 ? 0.0F : textSize,
                (mask & 8) != 0 ? ScreenUtils.dp2px(2.0F) : radius,
                (mask & 16) != 0 ? ScreenUtils.dp2px(8.0F) : padding,
                (mask & 32) != 0 ? ScreenUtils.dp2px(6.0F) : marginleft,
                (mask & 64) != 0 ? 0.0F : marginRight,
                (mask & 128) != 0 ? ScreenUtils.dp2px(14.0F) : rectHeight,
                (mask & 256) != 0 ? false : isStroke
        );
    }

    @Override
    public int getSize(@Nullable Paint paint, @Nullable CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fontMetricsInt) {

        Paint paints = paint;
        if (paint != null) {
            float defultSize = paint.getTextSize();
            // A text size of 0 means the paint's own size is used.
            if (textSize != 0.0F && textSize != defultSize) {
                paint.setTextSize(textSize);
            }

            // Width = text measured at the span size + padding on both sides + both margins, e.g.
            // 40 + 2·8 + 6 + 0 = 62 px. fontMetricsInt is left untouched, so the span does not
            // change the line height.
            int size = (int) (paints.measureText(text, start, end) + (2 * padding) + marginleft + marginRight);
            // 还原画笔原来的字号
            if (defultSize != paint.getTextSize()) {
                paint.setTextSize(defultSize);
            }
            return size;
        } else {
            // With no paint, the span takes no width.
            return 0;
        }

    }


    @Override
    public void draw(@Nullable Canvas canvas, @Nullable CharSequence text, int start, int end, float x, int top, int y, int bottom, @Nullable Paint paint) {
        if (paint != null) {
            // ascent is negative and descent positive, so half their sum is the offset from
            // baseline y to the middle of the glyphs. For example, ascent -30 and descent 8 at y
            // 100 give centerY 89.
            float fontMetricsHeight = paint.getFontMetrics().ascent + paint.getFontMetrics().descent;
            float textY = (float) y;
            // 背景矩形的垂直中心
            float centerY = fontMetricsHeight / (float) 2 + textY;
            if (textSize != 0.0F && textSize != paint.getTextSize()) {
                paint.setTextSize(textSize);
                // Keeps the resized text centered on the same middle. With a new ascent of -20 and
                // descent of 5, textY = 89 + 7.5 = 96.5.
                textY = centerY - (paint.getFontMetrics().ascent + paint.getFontMetrics().descent) / (float) 2;
            }

            // The rectangle and text start after the left margin; the right margin only adds space
            // that getSize counts.
            x += marginleft;
            paint.setColor(bgColor);
            float d = radius;

            // Both branches draw the same rectangle, height tall around centerY and as wide as the
            // text plus padding on both sides; only the paint style differs.
            if (stroke) {
                paint.setStyle(Paint.Style.STROKE);
                if (canvas != null) {
                    canvas.drawRoundRect(
                            new RectF(
                                    x,
                                    centerY - height / (float) 2,
                                    x + paint.measureText(text, start, end) + (float) 2 * padding,
                                    centerY + height / (float) 2), d, d, paint);
                }
            } else {
                paint.setStyle(Paint.Style.FILL);
                if (canvas != null) {

                    canvas.drawRoundRect(
                            new RectF(
                                    x,
                                    centerY - height / (float) 2,
                                    x + paint.measureText(text, start, end) + (float) 2 * padding,
                                    centerY + height / (float) 2), d, d, paint);
                }
            }

            paint.setColor(textColor);
            if (canvas != null) {
                // Text starts padding past the rectangle's left edge, on the adjusted baseline
                // textY.
                canvas.drawText(text == null ? null : text.toString(), start, end, padding + x, textY, paint);
            }

        }
    }

    /**
     * Sizes and distances are in pixels, as the dp2px defaults of the mask constructor show.
     */
    public RoundBackgroundSpan(int bgColor, int textColor, float textSize, float radius, float padding, float marginleft, float marginRight, float height, boolean stroke) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.textSize = textSize;
        this.radius = radius;
        this.padding = padding;
        this.marginleft = marginleft;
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
        return this.marginleft;
    }

    public final void setMarginleft(float marginleft) {
        this.marginleft = marginleft;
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
}
