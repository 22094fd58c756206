/*
 * ViewGroup that sizes and places up to four video tiles according to child count. One child fills
 * the view. With two, a full-size first child sits under a half-width, third-height second child
 * pinned bottom-right. With three, the first child takes full width and 3/5 height, with two
 * half-width 2/5-height tiles below. Four form a 2x2 grid. Touches feed a GestureDetector whose
 * RoomTapListener reads clickListener and lastClickTime from here.
 */
package com.ixveno.light.studyroom.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

public class RoomLayout extends ViewGroup {
    /**
     * Read by RoomTapListener. When null, taps never reach a callback.
     */
    RoomLayoutClickListener clickListener;
    private boolean clickable;
    public RoomLayout(Context context) {
        super(context);
        // gestureListener is a field initializer, which runs before this constructor body, so it
        // is already set when the detector is built.
        gestureDetector = new GestureDetector(context, gestureListener);
    }

    /**
     * Needs exactly three children. In a 1080x1920 parent, child 0 gets the parent's width spec
     * and a 1152 exact height, and children 1 and 2 each get 540x768.
     */
    private void measureThreeChildren(int widthMeasureSpec, int heightMeasureSpec){
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(parentWidth / 2, MeasureSpec.EXACTLY);
        int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(parentHeight * 3 / 5, MeasureSpec.EXACTLY);
        int childHeightMeasureSpec2 = MeasureSpec.makeMeasureSpec(parentHeight * 2 / 5, MeasureSpec.EXACTLY);
        for(int i = 0; i < 3; i++){
            View child = getChildAt(i);
            if(i == 0){
                // Passes the parent's own width spec through, mode included, not an EXACTLY copy.
                child.measure(widthMeasureSpec, childHeightMeasureSpec);
            }else{
                child.measure(childWidthMeasureSpec, childHeightMeasureSpec2);
            }
        }
    }

    /**
     * Builds a 2x2 grid. In a 1080x1920 parent, each of the four children is measured at exactly
     * 540x960.
     */
    private void measureFourChildren(int widthMeasureSpec, int heightMeasureSpec){
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(parentWidth / 2, MeasureSpec.EXACTLY);
        int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(parentHeight / 2, MeasureSpec.EXACTLY);
        for(int i = 0; i < 4; i++){
            View child = getChildAt(i);
            child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
        }
    }

    /**
     * Acts only when view is a ViewGroup whose first child is a SurfaceView. Both Z-order flags
     * follow onTop, and the holder format is set to TRANSPARENT in either case.
     */
    public static void showTop(View view, boolean onTop){
        if(view instanceof ViewGroup){
            ViewGroup viewGroup = (ViewGroup)view;
            View childView = viewGroup.getChildAt(0);
            if(childView != null && childView instanceof SurfaceView){
                Log.e("onMeasure", "surfaceView:" + childView.toString()+ " onTop:" + onTop);
                SurfaceView surfaceView = (SurfaceView)childView;
                surfaceView.setZOrderOnTop(onTop);
                surfaceView.setZOrderMediaOverlay(onTop);
                SurfaceHolder surfaceHolder = surfaceView.getHolder();
                surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
            }
        }
    }

    /**
     * clickable is stored alongside the listener.
     */
    public void setRoomLayoutClick(RoomLayoutClickListener listener, boolean clickable){
        this.clickListener = listener;
        this.clickable = clickable;
    }

    /**
     * Time of the last accepted tap in ms, written by RoomTapListener. The initial 0 lets the
     * first tap through.
     */
    long lastClickTime = 0;
    /**
     * Minimum gap in ms between accepted taps.
     */
    public static final int MIN_CLICK_DELAY_TIME = 800;
    private GestureDetector.SimpleOnGestureListener gestureListener = new RoomTapListener(this);
    private GestureDetector gestureDetector;

    @Override
    public boolean onTouchEvent( MotionEvent event) {
        // Returning true for every event keeps the gesture stream from DOWN onward, which the
        // detector needs to confirm single taps.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    public interface RoomLayoutClickListener{
        void onRoomLayoutClick();
    }

    /**
     * Counts other than 1 to 4 measure no children. Children are measured first, then
     * super.onMeasure sets this view's own size from the same specs.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        if(childCount == 1){
            measureOneChild(widthMeasureSpec, heightMeasureSpec);
        }else if(childCount == 2){
            measureTwoChildren(widthMeasureSpec, heightMeasureSpec);
        }else if(childCount == 3){
            measureThreeChildren(widthMeasureSpec, heightMeasureSpec);
        }else if(childCount == 4){
            measureFourChildren(widthMeasureSpec, heightMeasureSpec);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Child 0 takes the parent specs unchanged. Child 1 is half the width and a third of the
     * height, for example 540x640 in a 1080x1920 parent.
     */
    private void measureTwoChildren(int widthMeasureSpec, int heightMeasureSpec){
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);

        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(parentWidth / 2, MeasureSpec.EXACTLY);
        int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(parentHeight / 3, MeasureSpec.EXACTLY);

        View firstView = getChildAt(0);
        firstView.measure(widthMeasureSpec, heightMeasureSpec);

        View secondView = getChildAt(1);
        secondView.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }

    private void measureOneChild(int widthMeasureSpec, int heightMeasureSpec){
        View firstView = getChildAt(0);
        firstView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    public RoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, gestureListener);
    }

    /**
     * Only a count of two gets the overlay layout. Every other count, including three and four,
     * goes through layoutFlow.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        if(childCount == 2){
            layoutTwoChildren();
        }else{
            layoutFlow();
        }
    }

    private void layoutTwoChildren(){
        int parentWidth = getMeasuredWidth();
        int parentHeight = getMeasuredHeight();
        View firstView = getChildAt(0);
        firstView.layout(0, 0, parentWidth, parentHeight);

        View secondView = getChildAt(1);
        int right = parentWidth;
        int bottom = parentHeight;
        // Pins the second child's measured box to the bottom-right corner, on top of the first.
        secondView.layout(right - secondView.getMeasuredWidth(), bottom - secondView.getMeasuredHeight(), right, bottom);
    }

    /**
     * Places children left to right and wraps to a new row when the next child would pass the
     * width. For sizes 1080x1152, 540x768 and 540x768 at width 1080, child 0 lands at (0,0), child
     * 1 wraps to (0,1152), and child 2 goes at (540,1152).
     */
    private void layoutFlow(){
        int childCount = getChildCount();
        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;
        int width = getMeasuredWidth();
        for(int i = 0; i < childCount; i++){
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // A new row's top is the bottom of the child placed just before, not of the tallest
            // child in the row.
            if(left +childWidth > width){
                left = 0;
                right = childWidth;
                top = bottom;
                bottom = top + childHeight;
            }else{
                right = left + childWidth;
                bottom = top + childHeight;
            }
            child.layout(left, top, right, bottom);
            left = right;
        }
    }
}
