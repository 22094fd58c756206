/*
 * Draws a square progress ring made of a faint full circle, a lightly blurred white arc swept
 * clockwise from twelve o'clock in proportion to progress over max, and the progress number with a
 * percent sign centered inside. setProgress stores the value and invalidates. onDraw recomputes
 * the center and radius from the current size on every pass, so the ring follows any resize.
 */
package com.ixveno.light.studyroom.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 录制计时进度圆环，中间显示百分比
 */

public class RecordTimerView extends View {

    private int centerX = 0;
    private int centerY = 0;

    private int measuredSize;
    private Paint arcPaint, textPaint;
    private int radius;
    private int strokeWidth;
    /**
     * drawProgressArc skips the background circle only when this is 1; initPaints sets 0.
     */
    private int state;

    private int defaultMax = 100;
    private List<Float> points;
    private int progress;
    private float startAngle = -90, sweepAngle;

    private int[] gradientColors = {Color.parseColor("#fcad16"), Color.parseColor("#f8c33c"),
            Color.parseColor("#d15a4d")};


    public RecordTimerView(Context context) {
        super(context);
        initPaints();
    }

    public RecordTimerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);//BlurMaskFilter只支持软件渲染
        state = 0;
        points = new ArrayList<>();
        // A 2 dp stroke, rounded to pixels; onDraw also subtracts it from the radius.
        strokeWidth = (int) dip2px(2);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setDither(true);
        arcPaint.setStrokeWidth(strokeWidth);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);


    }

    private void drawLabel(Canvas canvas) {
        // The raw progress value is shown, not scaled by max.
        String text = progress + "%";
        float size = 18;
        textPaint.setTextSize(dip2px(size));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(0);
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // Centers the font box vertically: half its height below centerY, minus the descent. With
        // top −20 and bottom 5, baseline = centerY + 12 − 5 = centerY + 7.
        int baseline = centerY + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        canvas.drawText(text, centerX, baseline, textPaint);

    }


    public static float dip2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel once callers cast to int: 2 dp at density 2.75 is
        // 5.5, plus 0.5 gives 6.0, cast to 6.
        return dpValue * scale + 0.5f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        // For a 100 px view with a 6 px stroke, the radius is 50 − 6 = 44. The stroke is centered
        // on the path, so this keeps it inside the bounds.
        radius = centerX - strokeWidth;

        canvas.save();
        drawProgressArc(canvas);

        drawLabel(canvas);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the smaller size from the two specs and ignores the spec modes, so the view is
        // always square.
        measuredSize = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(measuredSize, measuredSize);
    }

    /**
     * 绘制进行角度
     */
    private void drawProgressArc(Canvas canvas) {

        // The mask filter is reset so the background circle is drawn without blur; blur is set
        // again only for the arc.
        arcPaint.setMaskFilter(null);

        if (state != 1) {
            //背景阴影圈
            arcPaint.setColor(Color.argb(50, 255, 255, 255));
            arcPaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(centerX, centerY, radius, arcPaint);
        }

        RectF oval = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        arcPaint.setStrokeCap(Paint.Cap.BUTT);
        arcPaint.setColor(Color.argb(255, 255, 255, 255));
        arcPaint.setMaskFilter(new BlurMaskFilter(1, BlurMaskFilter.Blur.NORMAL));
        // Scaled by max. For example, progress 25 of 100 gives 90 degrees, drawn clockwise from
        // startAngle -90 (twelve o'clock).
        sweepAngle = progress * 360.0f / max * 1.0f;


        canvas.drawArc(oval, startAngle, sweepAngle, false, arcPaint);

    }


    /**
     * Unlike setProgress, this does not invalidate, so a new max shows at the next redraw.
     */
    public void setMax(int max) {
        this.max = max;
    }

    private int max = defaultMax;

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
