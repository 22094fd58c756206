/*
 * Extends the SDK thumbnail sequence view to report each scroll position and a three-value scroll
 * state to one listener. A DOWN seen in onInterceptTouchEvent marks a touch, and scroll changes
 * count as touch scroll while it lasts and as fling otherwise. UP or CANCEL in onTouchEvent clears
 * the mark. That release, and each scroll change outside a touch, reschedules a delayed message 1
 * on a main-looper handler.
 */
package com.ixveno.light.vlog.view.timeline;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meicam.sdk.NvsMultiThumbnailSequenceView;

public class NvsMultiThumbnailSequenceView2 extends NvsMultiThumbnailSequenceView {
    /**
     * Set only by a DOWN passing through onInterceptTouchEvent and cleared only by UP or CANCEL
     * reaching onTouchEvent; package-private, so same-package code can read it.
     */
    boolean touching = false;
    private OnScrollListener scrollListener;
    /**
     * Starts at idle, so the first scroll change always yields a state-change callback.
     */
    private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;
    /**
     * Bound to the main looper, so the delayed idle check runs on the UI thread; the callback
     * receives this view.
     */
    private final Handler scrollHandler = new Handler(Looper.getMainLooper(), new ScrollStateCallback(this));


    public NvsMultiThumbnailSequenceView2(Context context) {
        super(context);
    }

    public NvsMultiThumbnailSequenceView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NvsMultiThumbnailSequenceView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        updateTouchState(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // 按是否有手指按下区分手势滑动和惯性滑动
        if (touching) {
            setScrollState(OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        } else {
            // 没在 touch，但 onScroll 被触发，通常是 fling 或 scrollBy/smoothScrollBy
            setScrollState(OnScrollListener.SCROLL_STATE_FLING);

            // 通过延迟消息判断是否真正停下
            scheduleIdleCheck();
        }

        // Called on every scroll change, after the state update, so the listener already sees the
        // new state here.
        if (scrollListener != null) {
            scrollListener.onScroll(this, touching, l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The release is recorded before the event goes on to super.
        handleTouchRelease(ev);
        return super.onTouchEvent(ev);
    }

    private void updateTouchState(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touching = true;
        }
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    /**
     * 手指实际离开时更新状态
     */
    private void handleTouchRelease(MotionEvent ev) {
        int action = ev.getAction();

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            scheduleIdleCheck();
        }
    }

    /**
     * Removing before sending keeps at most one pending check: scroll changes at 0, 30 and 60 ms
     * leave a single check due at 140 ms.
     */
    final void scheduleIdleCheck() {
        // 消息 1：延迟检查滚动是否已停止
        scrollHandler.removeMessages(1);
        scrollHandler.sendEmptyMessageDelayed(1, 80L);
    }

    final void setScrollState(int newState) {
        // Repeated states are dropped, so a run of fling scroll changes gives one
        // onScrollStateChanged.
        if (scrollState == newState) return;
        scrollState = newState;

        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(this, newState);
        }
    }

    public interface OnScrollListener {

        int SCROLL_STATE_IDLE = 0;
        int SCROLL_STATE_TOUCH_SCROLL = 1;
        int SCROLL_STATE_FLING = 2;

        /**
         * 滚动回调
         *
         * @param view        视图
         * @param touchScroll 是否是手势滑动，false为惯性滑动。
         * @param l           当前水平滚动位置
         * @param t           当前垂直滚动位置
         * @param oldl        之前的水平滚动位置
         * @param oldt        之前的垂直滚动位置
         */
        void onScroll(NvsMultiThumbnailSequenceView2 view, boolean touchScroll, int l, int t, int oldl, int oldt);

        /**
         * 滚动状态变化
         */
        void onScrollStateChanged(NvsMultiThumbnailSequenceView2 view, int newState);
    }
}
