package com.ixveno.light.vlog.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Lies over the thumbnail strip of the cover page: dims the strip and frames the frame chosen as
 * cover. progress is where the frame's left edge is, in pixels; the frame stays inside the view.
 * Dragging moves the frame and reports its new left edge.
 */
public class VlogCoverMaskView2 extends View {
    final int borderWidth;
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;
    private Function1<? super Float, ?> onProgressChange;
    private float lastX;

    public VlogCoverMaskView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderWidth = Math.round(2 * getResources().getDisplayMetrics().density);
        dimPaint.setColor(Color.argb(0x80, 0, 0, 0));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(Color.WHITE);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setOnProgressChange(Function1<? super Float, ?> onProgressChange) {
        this.onProgressChange = onProgressChange;
    }

    /** The frame's left edge, kept inside the borders. */
    private float frameLeft() {
        return Math.max(new LeftEdgeProvider(this).leftEdge(),
                Math.min(progress, new RightEdgeProvider(this).rightEdge() - getHeight() * 9f / 16f));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            progress = frameLeft() + event.getX() - lastX;
            lastX = event.getX();
            progress = frameLeft();
            invalidate();
            if (onProgressChange != null) {
                onProgressChange.invoke(progress);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float frameWidth = getHeight() * 9f / 16f;
        float left = frameLeft();
        canvas.drawRect(0, 0, left, getHeight(), dimPaint);
        canvas.drawRect(left + frameWidth, 0, getWidth(), getHeight(), dimPaint);
        float half = borderWidth / 2f;
        canvas.drawRect(left, half, left + frameWidth, getHeight() - half, borderPaint);
    }
}
