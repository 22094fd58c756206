/*
 * Base for a resizable strip with a drag handle at each end, placed in a RelativeLayout parent by
 * its left margin and width. A subclass names the layout, which must hold iv_flexible_left and
 * iv_flexible_right. On touch down the current left and right become the edges and the hit region
 * is recorded. Each move shifts that edge by the rounded screen delta, clamps it, relays out the
 * view and calls the DragListener. Up or cancel sends one dragCompleted when a handle moved.
 */
package com.ixveno.light.vlog.view.timeline;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.ixveno.light.R;

public abstract class ThumbnailFlexibleBaseView extends RelativeLayout {
    protected Context context;
    private View leftHandle;
    private View rightHandle;
    private boolean leftDragging = false;
    private boolean rightDragging = false;

    /**
     * Width floor kept by adjustLeftEdge and adjustRightEdge; 0 allows any width.
     */
    protected int minWidth=0;/*最小宽度*/
    protected int maxWidth=0;/*最大宽度*/

    /**
     * Read from the left handle's layout width, which must be a fixed pixel size; edgeWidth is
     * twice it, e.g. 20 gives 40.
     */
    private int handleWidth = 0;
    private int edgeWidth = 0;
    protected ClipRange clipRange;
    private int leftBound = 0;//左边界
    private int leftEdge = 0;
    private int rightBound = 0;//右边界
    private int rightEdge = 0;
    protected DragListener dragListener;
    private int touchRegion = 0;
    /**
     * Raw screen x is used because the view itself moves during a drag, and view-relative x would
     * shift with it.
     */
    private float lastRawX = 0;
    private boolean handled = false;

    public ThumbnailFlexibleBaseView(Context context) {
        super(context);
        initViews(context);
    }

    public ThumbnailFlexibleBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ThumbnailFlexibleBaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ThumbnailFlexibleBaseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }


    /**
     * Runs from every constructor, so getLayoutResource is called before subclass fields are set.
     */
    private void initViews(Context context) {
        this.context = context;

        //1.加载布局
        View view = View.inflate(context, getLayoutResource(), this);//初始化布局

        this.leftHandle = view.findViewById(R.id.iv_flexible_left);
        this.rightHandle = view.findViewById(R.id.iv_flexible_right);
        handleWidth = leftHandle.getLayoutParams().width;
        edgeWidth = handleWidth * 2;

    }

    protected abstract int getLayoutResource();


    /**
     * 设置取值范围
     */
    public void setClipRange(ClipRange clipRange) {


        this.clipRange = clipRange;
        // On null only the field is cleared; bounds and edges keep their old values.
        if(null !=clipRange) {
            // E.g. minX 100, maxX 500 and handleWidth 20 give bounds 80 and 520; the edges set
            // here are replaced by the layout position on ACTION_DOWN.
            this.leftBound = clipRange.getMinX()-handleWidth;//左边界
            this.rightBound = clipRange.getMaxX()+handleWidth;//右边界
            this.leftEdge = clipRange.getStartX()-handleWidth;
            this.rightEdge = clipRange.getEndX()+handleWidth;

        }
    }


    /**
     * dragLeft and dragRight get the bound-to-edge distance after each move; dragChanging and
     * dragCompleted get the inner x of the dragged handle.
     */
    public interface DragListener{
        /**
         * 拖动左端
         * @param px 左端偏移
         */
        void dragLeft(int px);
        /**
         * 拖动右端
         * @param px 右端偏移
         */
        void dragRight(int px);

        void dragChanging(boolean isLeft, int position);

        void dragCompleted(boolean isLeft, int position);
    }

    /**
     * 设置最小宽度
     * @param px 最小宽度
     */
    public void setMinWidth(int px) {
        this.minWidth = px;
    }

    /**
     * 设置最大宽度
     * @param px 最大宽度
     */
    public void setMaxWidth(int px) {
        this.maxWidth = px;
    }

    /**
     * x is relative to this view. The first edgeWidth pixels are the left handle, and the last
     * edgeWidth pixels of the current width are the right handle.
     */
    private int getTouchRegion(int x, int y) {
        int left = getLeft();
        int right = getRight();
        if (x <= edgeWidth) {
            return POSITION_LEFT_HANDLE;
        } else if (right - left - x <= edgeWidth) {
            return POSITION_RIGHT_HANDLE;
        } else {
            return POSITION_BODY;
        }
    }

    private static final int POSITION_LEFT_HANDLE = 22;
    private static final int POSITION_BODY = 23;
    private static final int POSITION_RIGHT_HANDLE = 24;
    /**
     * The minWidth rule runs last, so it overrides the bound; e.g. leftBound 80, leftEdge 90 and
     * px -30 give 60, which is raised to 80.
     */
    private void adjustLeftEdge(int px) {
        this.leftEdge = leftEdge +px;
        if (leftEdge <= leftBound) {
            leftEdge = leftBound;
        }

        if (rightEdge - leftEdge <= minWidth) {
            leftEdge = rightEdge - minWidth;
        }
    }



    private void adjustRightEdge(int px) {
        rightEdge = rightEdge + px;

        if (rightEdge >= rightBound) {
            rightEdge = rightBound;
        }

        if (rightEdge - leftEdge <= minWidth) {
            rightEdge = leftEdge + minWidth;
        }
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                getParent().requestDisallowInterceptTouchEvent(true);
                // A body touch returns false, so the parent regains interception and later events
                // of the gesture normally skip this view.
                handled = !(edgeWidth < event.getX() && event.getX() < (getWidth() - edgeWidth));
                if (!handled) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                leftEdge= getLeft();
                rightEdge = getRight();
                lastRawX = (int) event.getRawX();

                touchRegion = getTouchRegion((int) event.getX(), (int) event.getY());
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                getParent().requestDisallowInterceptTouchEvent(true);
                float rawX = event.getRawX();
                // Rounds half up: 12.6 gives 13, and -3.4 gives -3.
                int px =(int) Math.floor(rawX - lastRawX + 0.5);
                lastRawX = rawX;
                if(touchRegion == POSITION_LEFT_HANDLE){
                    leftDragging = true;
                    adjustLeftEdge(px);

                    LayoutParams lp = (LayoutParams) getLayoutParams();
                    int width =  rightEdge - leftEdge;
                    lp.width = width;
                    // leftEdge becomes the left margin in the RelativeLayout parent, so edges are
                    // in parent coordinates.
                    lp.setMargins(leftEdge, -1,0,0);
                    setLayoutParams(lp);

                    if (dragListener != null) {
                        // E.g. -30 once the left edge sits 30 px right of its bound.
                        dragListener.dragLeft(leftBound-leftEdge);
                        dragListener.dragChanging(true,leftEdge+handleWidth);
                    }
                }
                if(touchRegion==POSITION_RIGHT_HANDLE){
                    rightDragging = true;
                    adjustRightEdge(px);
                    LayoutParams lp = (LayoutParams) getLayoutParams();
                    int width =  rightEdge - leftEdge;
                    lp.width = width;
                    lp.setMargins(leftEdge, -1,0,0);
                    setLayoutParams(lp);
                    if (dragListener != null) {
                        dragListener.dragRight(rightBound-rightEdge);
                        dragListener.dragChanging(false,rightEdge-handleWidth);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:  {

                getParent().requestDisallowInterceptTouchEvent(false);
                // A tap on a handle sets no flag and reports nothing; touchRegion is fixed per
                // gesture, so only one flag can be set.
                if (dragListener != null && (leftDragging || rightDragging)) {
                    if (leftDragging) {
                        dragListener.dragCompleted(true,leftEdge+handleWidth);
                    } else {
                        dragListener.dragCompleted(false,rightEdge-handleWidth);
                    }
                    leftDragging = false;
                    rightDragging = false;
                }
                break;
            }
        }


        // Each event returns the decision made on ACTION_DOWN.
        return handled;
    }

    public ClipRange getClipRange() {
        return clipRange;
    }


    public void setOnDragListener(DragListener dragListener){
        this.dragListener = dragListener;
    }
}
