/*
 * Draws a grey ring track and, over it, a coloured arc whose sweep is progress/max of a full turn.
 * The ring sits in a square of side circleSize measured from the view's top-left corner, not its
 * measured centre. Size, colours and the two stroke widths come from XML attributes. setProgress
 * stores the value and redraws, while setMax only stores it.
 */
package com.ixveno.lightlibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixveno.lightlibrary.R;

public class CircleProgressView extends View {
    /**
     * This is the denominator of the sweep fraction in onDraw.
     */
    private int max = 100;//圆形进度条最大值
    private int progress;//进度条当前的值。
    private float circleSize = 0.0f;// 要绘制的圆形的大小
    private Paint paint;// 画笔对象引用
    private RectF arcRect;// 圆弧的外轮廓矩形区域
    private int backgroundColor = 0x19000000;// 圆环背景的颜色
    private int progressColor = 0x7FFFFFFF;// 圆环进度的颜色
    private float backgroundStrokeSize = 0.0f;// 圆环背景的宽度
    private float progressStrokeSize = 0.0f;// 圆环进度的宽度

    public CircleProgressView(Context context) {
        super(context);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    /** 初始化属性集 */
    private void initAttributes(Context context, AttributeSet attrs) {
        // The paint and the rectangle are allocated once here and reused on every draw.
        paint = new Paint();
        arcRect = new RectF();

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);

        if (array != null) {
            circleSize = array.getDimension(R.styleable.CircleProgressView_circleSize, 0);

            backgroundColor = array.getColor(R.styleable.CircleProgressView_backgroundColor, 0x19000000);
            progressColor = array.getColor(R.styleable.CircleProgressView_progressColor, 0x7FFFFFFF);
            backgroundStrokeSize = array.getDimension(R.styleable.CircleProgressView_backgroundStrokeSize, 0);
            progressStrokeSize = array.getDimension(R.styleable.CircleProgressView_progressStrokeSize, 0);
            array.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 算出内圈圆环的半径
        float radius = (circleSize / 2f * 9f / 10f);

        // 画内圆
        paint.setAntiAlias(true);// 设置画笔为抗锯齿
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);// 设置画笔的锯齿效果

        paint.setColor(backgroundColor);// 画实体圆圈--设置画笔颜色
        paint.setStrokeWidth(backgroundStrokeSize);// 设置圆圈的宽度
        paint.setStyle(Paint.Style.STROKE);// 设置画笔的风格为空心
        // For circleSize 200 the bounds are 10, 10, 190, 190, centred at (100, 100).
        arcRect.set(circleSize / 2f - radius, circleSize / 2f - radius, circleSize / 2f + radius, circleSize / 2f + radius);// 初始化圆弧的外轮廓矩形区域
        // -90 degrees starts at twelve o'clock, and the full 360 sweep draws the whole track.
        canvas.drawArc(arcRect, -90, 360, false, paint);// 画出内层背景的实体圆圈

        paint.setColor(progressColor);// 画圆弧--设置画笔的颜色
        paint.setStrokeWidth(progressStrokeSize);// 设置圆圈的宽度
        // 画圆弧(会话框，起始角度，扫过的角度， 会话框的中心，画笔)
        canvas.drawArc(arcRect, -90, ((float) progress / (float) max) * 360, false, paint);
    }

    /**
     * Nothing is redrawn here, so a new max shows only on the next invalidate.
     */
    public void setMax(int max) {
        this.max = max;
    }

    /**设置当前的进度值，并重绘界面*/
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();// 刷新界面
    }
}
