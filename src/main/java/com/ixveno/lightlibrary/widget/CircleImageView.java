/*
 * Round image view built on the rounded-clip image view, with the circle flag switched on at
 * construction. Unless the layout sets another scale type, the image is centre-cropped. Border
 * width and colour are read from XML or set later. After the image is drawn, onDraw strokes a ring
 * whose outer edge touches the shorter side of the view.
 */
package com.ixveno.lightlibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.ixveno.lightlibrary.R;
import com.ixveno.lightlibrary.widget.rclayout.RCImageView;

/**
 * Round image (centre-cropped unless a scale type is given) with an optional border ring.
 */
public class CircleImageView extends RCImageView {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderWidth;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circle = true;
        // FIT_CENTER is ImageView's default, so only views with no scaleType in XML switch to
        // centre-crop.
        if (getScaleType() == ScaleType.FIT_CENTER) {
            setScaleType(ScaleType.CENTER_CROP);
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
        // The default width of 0 draws no ring; a colour without a width shows nothing.
        borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_civ_border_width, 0);
        borderPaint.setColor(a.getColor(R.styleable.CircleImageView_civ_border_color, 0xFFFFFFFF));
        a.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setBorderWidth(int width) {
        borderWidth = width;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (borderWidth > 0) {
            borderPaint.setStrokeWidth(borderWidth);
            // The stroke is centred on the radius, so half the width is taken off each side. For a
            // 100×100 view with a 4 px border the radius is 48, and the stroke spans 46 to 50,
            // ending right at the view edge.
            float radius = (Math.min(getWidth(), getHeight()) - borderWidth) / 2f;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, borderPaint);
        }
    }
}
