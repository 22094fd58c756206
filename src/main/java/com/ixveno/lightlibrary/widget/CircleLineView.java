/*
 * Draws a stroked circle centred in the view, with its radius fitted to the smaller measured side,
 * and can optionally animate it. XML attributes supply the colour, the stroke width, the move flag
 * and the min/max moving widths, and initPaint builds the stroke paint from them. onMeasure caches
 * the size and the radius, and onDraw multiplies the radius by scale and applies alpha when move
 * is on. start builds the animators and attaches listener objects that hold this view, while pause
 * and end forward to whichever animators exist. The setters only store values, and setOver
 * rebuilds the paint and schedules a redraw so stored changes take effect.
 */
package com.ixveno.lightlibrary.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixveno.lightlibrary.R;
import com.ixveno.lightlibrary.util.DensityUtils;

public class CircleLineView extends View {

    private Paint paint;
    private int height, width,lineColor,radius;
    private float lineWidth,lineMoveMinWidth,lineMoveMaxWidth;

    private boolean move;

    /**
     * Fully transparent black serves as the default line colour, and onDraw compares against it to
     * skip drawing altogether.
     */
    private int transparentColor = Color.parseColor("#00000000");

    ValueAnimator lineAnimator,alphaInAnimator,alphaOutAnimator;


    /**
     * onDraw multiplies the radius by this; initPaint forces it to 1 only when move is off,
     * otherwise it keeps its current value (0 on a fresh view).
     */
    float scale;
    /**
     * The paint receives this value only while move is set.
     */
    int alpha;

    public CircleLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context,attrs);
    }

    public CircleLineView(Context context) {
        super(context);
    }

    public CircleLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context,attrs);
    }

    public CircleLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context,attrs);
    }

    /**
     * Null checks are needed because the animators exist only after start has run with move
     * enabled.
     */
    public void end() {
        if (lineAnimator!=null)lineAnimator.end();
        if (alphaInAnimator!=null)alphaInAnimator.end();
        if (alphaOutAnimator!=null)alphaOutAnimator.end();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (move)paint.setAlpha(alpha);
        // Integer width and height are halved as floats so odd sizes keep the exact centre.
        if (lineColor!=transparentColor)canvas.drawCircle(width/2F, height/2F, radius*scale, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        height = getMeasuredHeight();
        width = getMeasuredWidth();

        // The smaller side is used so the circle fits, and half the stroke is removed so the
        // stroke stays inside the bounds; for example, a 100x60 view with a 4px stroke gives
        // radius (int)(30 - 2.0) = 28. width / 2 is integer division, so a width of 61 contributes
        // 30.
        if (height>width){
            radius = (int)(width / 2 - lineWidth / 2F);
        }else {
            radius = (int)(height / 2 - lineWidth / 2F);
        }
    }

    public void pause() {
        if (lineAnimator!=null)lineAnimator.pause();
        if (alphaInAnimator!=null)alphaInAnimator.pause();
        if (alphaOutAnimator!=null)alphaOutAnimator.pause();
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setLineMaxMoveWidth(float lineMoveMaxWidth) {
        this.lineMoveMaxWidth = lineMoveMaxWidth;
    }

    public void setLineMinMoveWidth(float lineMoveMinWidth) {
        this.lineMoveMinWidth = lineMoveMinWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setMove(boolean move) {
        this.move = move;
    }

    /**
     * The setters leave the existing paint untouched, so this rebuilds it from the current fields;
     * postInvalidate allows a call from a non-UI thread.
     */
    public void setOver() {
        initPaint();
        postInvalidate();
    }

    public void start() {
        // When move is off this returns without creating or starting any animator.
        if (!move)return;

        // Animators are created only on the first call; for example, min 1 and max 4 give a scale
        // range of 0.25 to 1, while the default min = max = lineWidth/2 gives 1 to 1.
        if (lineAnimator==null){
            lineAnimator = ValueAnimator.ofFloat(lineMoveMinWidth/lineMoveMaxWidth, 1);
            alphaInAnimator = ValueAnimator.ofInt(50,100);
        }

        alphaInAnimator.setDuration(500);
        alphaInAnimator.setRepeatCount(0);

        // Old update listeners are cleared first so repeated start calls do not stack duplicates.
        alphaInAnimator.removeAllUpdateListeners();
        alphaInAnimator.addUpdateListener(new ArcValueUpdateListener(this));
        alphaInAnimator.start();

        // This animator is recreated on every call but is not started here.
        alphaOutAnimator = ValueAnimator.ofInt(100,0);
        alphaOutAnimator.setDuration(500);
        alphaOutAnimator.addUpdateListener(new ArcValueInvalidateListener(this));

        lineAnimator.setDuration(500);
        lineAnimator.setRepeatCount(0);

        lineAnimator.removeAllUpdateListeners();
        lineAnimator.addUpdateListener(new FloatValueInvalidateListener(this));
        lineAnimator.start();

        alphaOutAnimator.addListener(new AlphaOutAnimatorListener(this));
        // Old listeners are cleared before the new one is added so repeated starts keep a single
        // end listener.
        lineAnimator.removeAllListeners();
        lineAnimator.addListener(new LineAnimatorListener(this));

    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleLineView);
        lineColor = array.getColor(R.styleable.CircleLineView_lineColor,transparentColor);
        // getDimension returns pixels; the fallback is 1dp converted by DensityUtils.
        lineWidth = array.getDimension(R.styleable.CircleLineView_lineWidth,DensityUtils.dp2px(1.0F));
        lineMoveMinWidth = array.getDimension(R.styleable.CircleLineView_lineMoveMinWidth,lineWidth/2F);
        lineMoveMaxWidth = array.getDimension(R.styleable.CircleLineView_lineMoveMaxWidth,lineWidth/2F);
        // move must be read before initPaint, which uses it to decide the scale.
        move = array.getBoolean(R.styleable.CircleLineView_lineMove,false);
        array.recycle();

        initPaint();
    }

    private void initPaint() {
        if (!move)scale = 1;
        paint = new Paint();

        paint.setColor(lineColor);
        paint.setStrokeWidth(lineWidth);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
    }
}
