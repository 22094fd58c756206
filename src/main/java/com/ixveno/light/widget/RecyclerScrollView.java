/*
 * ScrollView that takes a touch gesture away from its children once the finger has moved
 * vertically farther than the system touch slop since the down event. Up to that point,
 * interception is left to ScrollView's own logic.
 */
package com.ixveno.light.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class RecyclerScrollView extends ScrollView {

    private int lastTouchY;

    private int touchSlop;

    public RecyclerScrollView(Context context) {
        super(context);
        setSlop(context);
    }

    private void setSlop(Context context) {
        // The slop is already scaled for screen density, so it compares directly with pixel
        // distances.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // Raw screen Y is used, so the reference point does not shift when the content
                // under the finger scrolls.
                lastTouchY = (int) ev.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                // 检测用户的滑动手势
                int dy = Math.abs((int) ev.getRawY() - lastTouchY);
                // Only distance counts, not direction. With a slop of 16 and a down at 500, a move
                // to 510 gives dy 10 and is not taken, while a move to 520 or 480 gives dy 20 and
                // is intercepted.
                if (dy > touchSlop) {
                    // 当用户滑动手势超过了touchSlop，则拦截事件
                    return true;
                }

                break;

            default:
                break;
        }


        // Down events, small moves and every other action fall through to ScrollView, which may
        // still intercept on its own.
        return super.onInterceptTouchEvent(ev);
    }

    public RecyclerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSlop(context);
    }

    public RecyclerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSlop(context);
    }

}
