/*
 * A horizontal scroll view that draws a white vertical line fixed at the middle of its visible
 * area and passes every scroll change to one optional listener. scrollToPosition animates both
 * scroll offsets over 200 ms; a ScrollAnimatorListener sets touchBlocked when the animation starts
 * and clears it when it ends or is cancelled, so touches are ignored while it runs.
 */
package com.ixveno.light.vlog.view.stickerview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.ixveno.light.timeline.util.DisplayUtils;

public class MyHorizontalScrollView extends HorizontalScrollView {
    private ScrollViewListener scrollViewListener = null;
    private Paint linePaint;
    /**
     * Package-private so ScrollAnimatorListener can toggle it around the scroll animation.
     */
    boolean touchBlocked;

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The line is drawn after the children so it sits on top of them.
        super.dispatchDraw(canvas);
        // The canvas is shifted by the scroll, so adding getScrollX keeps the line at the screen
        // centre: width 1000 and scrollX 300 give x 800 in content, 500 on screen.
        canvas.drawLine(getWidth() / 2 + getScrollX(),
                5, getWidth() / 2 + getScrollX(), canvas.getHeight() - 5,
                linePaint);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (touchBlocked) {
            // Returning false leaves the whole event unhandled, so neither the children nor the
            // scrolling react until touchBlocked is cleared.
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    public ScrollViewListener getScrollViewListener() {
        return scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChange(l, t, oldl, oldt);
        }
    }

    /**
     * 平滑滚动到指定位置
     *
     * @param x 目标位置
     */
    public void scrollToPosition(int x, int y) {
        // The property names resolve to View.setScrollX and setScrollY, so each frame moves the
        // view as a normal scroll would and fires onScrollChanged.
        ObjectAnimator xTranslate = ObjectAnimator.ofInt(this, "scrollX", x);
        ObjectAnimator yTranslate = ObjectAnimator.ofInt(this, "scrollY", y);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(200);
        animatorSet.addListener(new ScrollAnimatorListener(this));
        animatorSet.playTogether(xTranslate, yTranslate);
        animatorSet.start();
    }

    public void setMScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    private void initPaint() {
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.WHITE);
        // Two dp are converted to pixels so the line looks the same on any screen density.
        linePaint.setStrokeWidth(DisplayUtils.dp2px(2.0F));
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public interface ScrollViewListener {
        void onScrollChange(int l, int t, int oldl, int oldt);
    }
}
