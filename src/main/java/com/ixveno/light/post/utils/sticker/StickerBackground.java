/*
 * Paints a sticker's backdrop inside a given rectangle. draw first insets the rectangle by the
 * padding on each side. It then either fills and strokes a rounded rectangle with the configured
 * colors, or renders a drawable resource stretched to the inset bounds, chosen by the custom flag.
 * One Paint serves both the fill and stroke passes and is reconfigured before each.
 */
package com.ixveno.light.post.utils.sticker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.util.DensityUtils;

import kotlin.jvm.internal.Intrinsics;

public final class StickerBackground {
    private final transient Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int backgroundColor;
    private int borderColor;
    /**
     * A radius of zero gives square corners on both the fill and the border.
     */
    private float borderRadiusWidth = DensityUtils.dp2px(0f);
    private float padding = DensityUtils.dp2px(4f);
    /**
     * The border is stroked with this width; Android treats a zero stroke width as a one-pixel
     * hairline.
     */
    private float borderWidth = DensityUtils.dp2px(0f);
    /**
     * While null, the drawable path paints nothing.
     */
    private Integer drawableId = null;
    /**
     * True selects the rounded-rectangle path; false selects the drawable path.
     */
    private boolean custom = true;

    {
        backgroundColor = Color.WHITE;
    }

    private void drawRoundRect(Canvas canvas, RectF rectF) {
        canvas.save();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rectF, borderRadiusWidth, borderRadiusWidth, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(borderColor);
        // The stroke is drawn after the fill so the border sits on top; it is centered on the
        // rectangle's edge, so half its width extends outside.
        canvas.drawRoundRect(rectF, borderRadiusWidth, borderRadiusWidth, paint);

        canvas.restore();
    }

    private void drawDrawable(Canvas canvas, RectF rectF) {
        canvas.save();
        if (drawableId != null) {
            // The resource is resolved from the application context on every draw; an unresolvable
            // drawable yields null and nothing is drawn.
            Drawable drawable = ContextCompat.getDrawable(BaseApplication.app, drawableId);
            if (drawable != null) {
                // Bounds are truncated to int, so a left edge of 4.7 becomes 4.
                drawable.setBounds(
                        (int) rectF.left,
                        (int) rectF.top,
                        (int) rectF.right,
                        (int) rectF.bottom);
                drawable.draw(canvas);
            }
        }
        canvas.restore();
    }

    public final void draw(Canvas canvas, RectF rectF) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        Intrinsics.checkParameterIsNotNull(rectF, "rectF");
        // The caller's rectangle is changed in place and stays inset afterwards: with 4px padding,
        // 0,0,100,50 becomes 4,4,96,46, and drawing again with the same object insets it a second
        // time.
        rectF.left += padding;
        rectF.top += padding;
        rectF.right -= padding;
        rectF.bottom -= padding;
        if (custom) {
            drawRoundRect(canvas, rectF);
        } else {
            drawDrawable(canvas, rectF);
        }
    }

    public final int getBackgroundColor() {
        return backgroundColor;
    }

    public final void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public final int getBorderColor() {
        return borderColor;
    }

    public final void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public final float getBorderRadiusWidth() {
        return borderRadiusWidth;
    }

    public final void setBorderRadiusWidth(float borderRadiusWidth) {
        this.borderRadiusWidth = borderRadiusWidth;
    }

    public final float getPadding() {
        return padding;
    }

    public final void setPadding(float padding) {
        this.padding = padding;
    }

    public final float getBorderWidth() {
        return borderWidth;
    }

    public final void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
    }

    public final Integer getDrawableId() {
        return drawableId;
    }

    public final void setDrawableId(Integer resId) {
        drawableId = resId;
    }

    public final boolean isCustom() {
        return custom;
    }

    public final void setCustom(boolean custom) {
        this.custom = custom;
    }

    /**
     * Style, color and stroke width are overwritten on each draw, so changes made through this
     * reference to those properties do not persist.
     */
    public final Paint getPaint() {
        return paint;
    }
}
