/*
 * Paints the cover color over the whole view, then erases a rounded rectangle of the given radius
 * from it. Only the four corners stay painted, masking the corners of whatever lies beneath.
 */
package com.ixveno.lightlibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixveno.lightlibrary.R;

/**
 * 覆盖圆角
 */
public class CoverRadiusView extends View {
    //覆盖色
    private int coverColor;
    //圆角半径
    private int radius;
    //画笔
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CoverRadiusView(Context context) {
        this(context, null);
    }

    public CoverRadiusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoverRadiusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // When the attributes are absent, the color defaults to white and the radius to 10 pixels.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CoverRadiusView, defStyleAttr, defStyleAttr);
        coverColor = a.getColor(R.styleable.CoverRadiusView_CoverBackground, Color.WHITE);
        radius = a.getDimensionPixelSize(R.styleable.CoverRadiusView_RadiusSize, 10);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        RectF rectF = new RectF(0, 0, width, height);

        // The offscreen layer confines the CLEAR erase to this view's own fill. Without it, the
        // erase would also wipe content already drawn beneath the view.
        int saved = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(coverColor);
        //全屏背景色
        canvas.drawRect(rectF, paint);
        //圆角半径覆盖颜色
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // The transfer mode is reset so that the next draw's full-rect fill is not erased.
        paint.setXfermode(null);
        //恢复画布
        canvas.restoreToCount(saved);
    }
}
