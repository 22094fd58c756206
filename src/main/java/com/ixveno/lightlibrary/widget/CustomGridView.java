/*
 * A GridView that measures tall enough to show every row, for use inside a scrolling parent. It
 * also reports touches that land outside any item to an optional listener before normal touch
 * handling runs. Down and up events on blank space are always reported. Move events are reported
 * only once the finger has drifted more than 10 pixels from the down point.
 */
package com.ixveno.lightlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

/**
 * 自定义GridView
 *
 */
public class CustomGridView extends GridView {

    public CustomGridView(Context context) {
        super(context);
    }

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold. With AT_MOST, the
        // grid takes the full height of all its rows instead of scrolling internally.
        int mExpandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, mExpandSpec);
    }

    /**
     * 记录 手指按下x位置
     */
    private float downX;
    /**
     * 记录 手指按下y位置
     */
    private float downY;
    /**
     * 点击空白区域 事件监听器
     */
    private TouchBlankListener blankListener;

    /**
     * 触摸监听，点击空白区域时通知监听器
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener, touch handling is left entirely to GridView.
        if (blankListener == null) {
            return super.onTouchEvent(event);
        }
        if (!isEnabled()) {
            // A disabled view that is clickable still consumes the touch
            // events, it just doesn't respond to them.
            return isClickable() || isLongClickable();
        }

        final int action = event.getActionMasked();
        float x = event.getX();
        float y = event.getY();
        // pointToPosition returns INVALID_POSITION when the point is not over any item.
        int position = pointToPosition((int) x, (int) y);
        if (position == GridView.INVALID_POSITION) { //点击在了空 白区域
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    downX = x;
                    downY = y;
                    blankListener.onTouchBlank(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Small jitter of 10 pixels or less after a blank-area down is not reported.
                    if (Math.abs(downX - x) > 10 || Math.abs(downY - y) > 10) {
                        blankListener.onTouchBlank(event);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    downX = 0;
                    downY = 0;
                    blankListener.onTouchBlank(event);
                    break;
            }
        }

        // The event still reaches GridView after the listener, so scrolling and item clicks keep
        // working.
        return super.onTouchEvent(event);
    }

    /**
     * 点击空白区域 回调接口
     *
     */
    public interface TouchBlankListener {
        void onTouchBlank(MotionEvent event);
    }

    public void setOnTouchBlankPositionListener(TouchBlankListener listener) {
        blankListener = listener;
    }

}
