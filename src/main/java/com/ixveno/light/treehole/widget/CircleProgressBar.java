/*
 * Draws a recording progress ring: a full circle in one color with an arc in a second color drawn
 * on top, its sweep set through setProgress. Colors, stroke width and radius are read from XML
 * attributes in the constructor. onSizeChanged works out the center and the arc bounds that onDraw
 * uses, so drawing depends on a size pass having run first.
 */
package com.ixveno.light.treehole.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixveno.light.StyleableAttrs;
import com.ixveno.lightlibrary.util.DensityUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;

public class CircleProgressBar extends View {
    private Paint circlePaint, arcPaint;
    private RectF mRectF = new RectF();
    private float mStartAngle = 270;
    private float mSweepAngle = 0;
    private PointF center = new PointF();


    private int circleColor;
    /**
     * The constructor overwrites this with the radius attribute, falling back to 17dp when the
     * attribute is absent.
     */
    private float radius = DensityUtils.dp2px(17f);
    private float strokeWidth;

    private int arcColor;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Indices follow the styleable array: 0 is stroke width, 1 circle color, 2 arc color, 3
        // radius; recycle must come after the last read.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.CircleProgressBar);
        circleColor = a.getColor(1, Color.WHITE);
        arcColor = a.getColor(2, Color.parseColor("#a8a8a8"));
        strokeWidth = a.getDimension(0, ScreenUtils.dp2px(1.5f));
        radius = a.getDimension(3, ScreenUtils.dp2px(17f));
        a.recycle();

        circlePaint.setColor(circleColor);
        circlePaint.setStrokeWidth(strokeWidth);
        circlePaint.setStyle(Paint.Style.STROKE);


        arcPaint.setColor(arcColor);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The circle is drawn at radius plus half the stroke, the same as the arc rectangle, so
        // the inner edge sits at radius and both strokes overlap exactly.
        canvas.drawCircle(center.x, center.y, radius + strokeWidth / 2, circlePaint);
        //画圆弧, mRectF 绘制圆弧的矩形区域 , mStartAngle 起始角度270度, mSweepAngle  圆弧扫过的角度 , false 绘制的图形是弧,否则是扇形
        canvas.drawArc(mRectF, mStartAngle, mSweepAngle, false, arcPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The desired size fits the ring plus one stroke on each side, so radius 17dp and stroke
        // 1.5dp give 37dp. getDefaultSize uses this only for an UNSPECIFIED spec and otherwise
        // takes the spec size.
        int widthSize = (int) (2 * radius + 2 * strokeWidth);
        int heightSize = (int) (2 * radius + 2 * strokeWidth);
        setMeasuredDimension(getDefaultSize(widthSize, widthMeasureSpec), getDefaultSize(heightSize, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division happens before widening to float, so an odd width of 75 gives a center
        // x of 37.
        center.x = getWidth() / 2;
        center.y = getHeight() / 2;

        float halfStokeR = strokeWidth / 2;
        float realRadius = radius + halfStokeR;
        //绘制时圆弧的宽度等于 画笔的宽度, 圆弧的中心线是矩形的边线,所以要再把矩形扩大画笔的宽度一半
        mRectF.left = center.x - realRadius;
        mRectF.right = center.x + realRadius;
        mRectF.top = center.y - realRadius;
        mRectF.bottom = center.y + realRadius;
    }

    public void setProgress(float progress) {
        // Progress is a percentage: 3.6 degrees per unit maps 0..100 onto 0..360, so 25 sweeps a
        // quarter ring clockwise from the top.
        this.mSweepAngle = 3.6f * progress;
        invalidate();
    }

    /**
     * A new recording starts from an empty ring.
     */
    public void startRecord() {
        setProgress(0);
    }

    /**
     * The ring is cleared once recording ends.
     */
    public void stopRecord() {
        setProgress(0);
    }
}
