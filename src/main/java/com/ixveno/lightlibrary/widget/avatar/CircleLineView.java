/*
 * Draws a stroked circle centred in the view, sized to the smaller measured side, and can
 * optionally pulse it. Attributes or setters store colour, stroke width, min/max move widths and
 * the move flag; setOver then rebuilds the Paint from them and posts a redraw. When move is set,
 * start() runs a radius-scale animator and a fade-in alpha animator together and prepares a
 * fade-out one. The listener classes in this package write radiusScale and alpha back into the
 * view, and onDraw reads those two fields each frame.
 */
package com.ixveno.lightlibrary.widget.avatar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixveno.lightlibrary.StyleableIds;
import com.ixveno.lightlibrary.util.ScreenUtils;

public class CircleLineView extends View {

    private int lineColor;
    private float lineWidth;
    private float lineMinMoveWidth;
    private float lineMaxMoveWidth;
    private int viewHeight;
    private int viewWidth;
    private int radius;
    private boolean move;
    private Paint paint;

    /**
     * radiusAnimator and alphaInAnimator are created once, on the first start() with move set, and
     * are reused; alphaOutAnimator is rebuilt on each such call.
     */
    ValueAnimator radiusAnimator, alphaInAnimator, alphaOutAnimator;
    /** 用于缩放 */
    float radiusScale;
    /** 用于隐藏到显示的渐变 */
    int alpha;
    /**
     * Fully transparent colour, used as the default lineColor and as the value that makes onDraw
     * skip drawing.
     */
    private int transparentColor = Color.parseColor("#00000000");

    /**
     * end() jumps each animator that exists to its final value and fires its end callbacks;
     * animators never created are skipped.
     */
    public void end() {

        if (radiusAnimator != null) {
            radiusAnimator.end();
        }

        if (alphaInAnimator != null) {
            alphaInAnimator.end();
        }

        if (alphaOutAnimator != null) {
            alphaOutAnimator.end();
        }


    }

    /**
     * No attributes are read here, so paint stays null until setOver() is called, as
     * StatefulHeadView does through bindLineView.
     */
    public CircleLineView(Context context) {
        super(context);
    }

    public CircleLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.parseAttributes(context, attrs);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only moving lines override the paint's alpha, on Paint's 0–255 scale; static lines keep
        // the alpha carried by lineColor.
        if (this.move) {
            paint.setAlpha(alpha);
        }
        // lineColor defaults to 0, the same transparent value, so a view whose colour was never
        // set draws nothing. A moving line keeps radiusScale at its default of 0 until
        // RadiusUpdateListener first writes it.
        if (lineColor != transparentColor) {
            canvas.drawCircle(viewWidth / 2F, viewHeight / 2F, radius * radiusScale, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();

        // The smaller side keeps the circle inside both dimensions, and half the stroke is
        // subtracted because a STROKE paint draws half its width outside the path. Example: 100x80
        // with lineWidth 4 gives 80/2 - 2 = 38. The radius changes only on measure, so a later
        // setLineWidth resizes it after the next layout pass.
        if (viewHeight > viewWidth) {
            radius = (int) ((viewWidth / 2) - lineWidth / 2);
        } else {
            radius = (int) ((viewHeight / 2) - lineWidth / 2);
        }
    }

    public void pause() {
        if (radiusAnimator != null) {
            radiusAnimator.pause();
        }

        if (alphaInAnimator != null) {
            alphaInAnimator.pause();
        }

        if (alphaOutAnimator != null) {
            alphaOutAnimator.pause();
        }
    }

    /**
     * The setters only store values: colour and width reach the paint through setOver(), and the
     * move widths only through the start() that first creates the radius animator.
     */
    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setLineMaxMoveWidth(float lineMaxMoveWidth) {
        this.lineMaxMoveWidth = lineMaxMoveWidth;
    }

    public void setLineMinMoveWidth(float lineMinMoveWidth) {
        this.lineMinMoveWidth = lineMinMoveWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setMove(boolean move) {
        this.move = move;
    }

    /**
     * Rebuilds the paint from the current fields and posts a redraw; call it after the setters.
     */
    public void setOver() {
        initPaint();
        postInvalidate();
    }

    public void start() {

        if (!move) {// 不做动画
            return;
        }

        // Both animators are built only on the first call, so move widths set later do not change
        // the radius range.
        if (radiusAnimator == null) {
            // The scale runs from min/max up to 1; example: min 40 and max 80 give 0.5 to 1. A
            // zero max width gives a non-finite start value.
            radiusAnimator = ValueAnimator.ofFloat(lineMinMoveWidth / lineMaxMoveWidth, 1);
            alphaInAnimator = ValueAnimator.ofInt(50, 100);
        }

        // Fade-in raises alpha from 50 to 100 over 500 ms while the radius grows; update listeners
        // are cleared first so repeated start() calls do not stack duplicates on the reused
        // animators.
        alphaInAnimator.setDuration(500);
        alphaInAnimator.setRepeatCount(0);
        alphaInAnimator.removeAllUpdateListeners();
        alphaInAnimator.addUpdateListener(new AlphaUpdateListener(this));
        alphaInAnimator.start();

        // Built fresh on each call but not started here; its listener redraws as alpha falls from
        // 100 to 0.
        alphaOutAnimator = ValueAnimator.ofInt(100, 0);
        alphaOutAnimator.setDuration(500);
        alphaOutAnimator.addUpdateListener(new AlphaInvalidateListener(this));

        radiusAnimator.setDuration(500);
        radiusAnimator.setRepeatCount(0);
        radiusAnimator.removeAllUpdateListeners();
        radiusAnimator.addUpdateListener(new RadiusUpdateListener(this));
        radiusAnimator.start();

        alphaOutAnimator.addListener(new AlphaOutAnimatorListener(this));

        // Drops any RadiusAnimatorListener added by an earlier call before adding a new one.
        radiusAnimator.removeAllListeners();
        radiusAnimator.addListener(new RadiusAnimatorListener(this));

    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.CircleLineView);
        // Missing attributes fall back to a transparent colour, a 1 dp stroke, half the stroke for
        // both move widths, and no movement.
        lineColor = typedArray.getColor(StyleableIds.CircleLineView_lineColor, transparentColor);
        lineWidth = typedArray.getDimension(StyleableIds.CircleLineView_lineWidth, ScreenUtils.dp2px(1));
        lineMinMoveWidth = typedArray.getDimension(StyleableIds.CircleLineView_lineMoveMinWidth, lineWidth / 2);
        lineMaxMoveWidth = typedArray.getDimension(StyleableIds.CircleLineView_lineMoveMaxWidth, lineWidth / 2);
        move = typedArray.getBoolean(StyleableIds.CircleLineView_lineMove, false);
        // recycle() must come after all reads from the TypedArray.
        typedArray.recycle();

        initPaint();
    }

    private void initPaint() {
        if (!move) {//不做动画时按完整半径绘制
            radiusScale = 1;
        }
        // A new Paint each time, so setOver picks up changed colour and width; STROKE style draws
        // only the ring.
        paint = new Paint();
        paint.setColor(lineColor);
        paint.setStrokeWidth(lineWidth);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
    }

    public CircleLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.parseAttributes(context, attrs);
    }

    public CircleLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.parseAttributes(context, attrs);
    }

}
