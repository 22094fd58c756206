/*
 * Uses each bean's back rectangle as its on-screen bar. Placing a bar in a lane sets only the
 * rectangle's top and bottom; dragging changes only its left and right. initCharletBeans and
 * addBean place the bars, onMeasure grows the height to the lowest lane, and onDraw paints each
 * bar, its icon and text, and the selection frame. onTouchEvent handles stretching and dragging
 * itself and hands other touches to a GestureDetector for taps and long presses. The listener
 * hears about clicks, long presses, the end of a move or stretch, and each finger move during one.
 */
package com.ixveno.light.vlog.view.stickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.ixveno.light.vlog.view.stickerview.bean.ChartletBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The sticker track under the clip thumbnails: one bar per caption or sticker, laid out in lanes so
 * bars do not overlap. A bar's left and right come from its bean (track pixels); the view picks
 * its lane. Tapping a bar selects it, a long press lets it be dragged along the track, and the
 * selected bar's ends can be dragged to stretch it.
 */
public class ChartletView extends View {
    /**
     * Lane sizes and the end grab width are in dp, turned into pixels in the constructor. laneGap
     * also serves as the bar corner radius and inner padding.
     */
    private static final float LANE_HEIGHT_DP = 28f;
    private static final float LANE_GAP_DP = 4f;
    private static final float EDGE_DP = 12f;

    /**
     * Kept in draw order: later beans are painted over earlier ones and win hit tests in beanAt.
     */
    private final List<ChartletBean> beans = new ArrayList<>();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final float laneHeight;
    private final float laneGap;
    private final float edge;

    private ChartletListener listener;
    private ChartletBean selected;
    /** What the finger does after a long press or on an end of the selected bar. */
    private int dragging;
    private static final int DRAG_NONE = 0;
    private static final int DRAG_MOVE = 1;
    private static final int DRAG_LEFT = 2;
    private static final int DRAG_RIGHT = 3;
    /**
     * lastX is the finger x at the previous event. startLeft is the bar's left at drag start, so
     * stretch offsets are totals since the press.
     */
    private float lastX;
    private float startLeft;

    public ChartletView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        laneHeight = LANE_HEIGHT_DP * density;
        laneGap = LANE_GAP_DP * density;
        edge = EDGE_DP * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * density);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector go on to report taps and long presses.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                ChartletBean bean = beanAt(e.getX(), e.getY());
                if (bean != null) {
                    // Tapping the selected bar again clears the selection; the listener still gets
                    // the bean, with select false.
                    boolean select = bean != selected;
                    setItemClick(select ? bean : null);
                    if (listener != null) {
                        listener.onClick(bean, select);
                    }
                }
                return bean != null;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                ChartletBean bean = beanAt(e.getX(), e.getY());
                if (bean != null) {
                    // The selection must be set first because startDrag reads the selected bar's
                    // left.
                    setItemClick(bean);
                    startDrag(DRAG_MOVE, e.getX());
                    if (listener != null) {
                        listener.onLongClick(bean, (int) e.getX(), (int) e.getY());
                    }
                }
            }
        });
    }

    public void setOnLongDragListener(ChartletListener listener) {
        this.listener = listener;
    }

    public int getDatasCount() {
        return beans.size();
    }

    /** Shows the given rows of bars, each row in its own lane from the top. */
    public void initCharletBeans(List<? extends List<ChartletBean>> rows) {
        // Clears the selection and any drag, since they refer to beans about to be replaced.
        beans.clear();
        selected = null;
        dragging = DRAG_NONE;
        for (int lane = 0; lane < rows.size(); lane++) {
            for (ChartletBean bean : rows.get(lane)) {
                if (bean != null) {
                    // The lane comes from the row's position alone; no overlap test is made here.
                    placeInLane(bean, lane);
                    beans.add(bean);
                }
            }
        }
        relayout();
    }

    /** Adds a bar in the first lane where it overlaps no other bar. */
    public void addBean(ChartletBean bean) {
        // contains uses the bean's equals, so a bean equal to one already shown is not added.
        if (bean == null || beans.contains(bean)) {
            return;
        }
        // Tries lanes from the top. For example, a bar that overlaps bars in lanes 0 and 1 but not
        // in lane 2 lands in lane 2.
        int lane = 0;
        while (overlaps(bean, lane)) {
            lane++;
        }
        placeInLane(bean, lane);
        beans.add(bean);
        relayout();
    }

    /** Removes the selected bar. */
    public void delete() {
        // Only the selected bar can be removed; the lanes below it keep their places.
        if (selected != null) {
            beans.remove(selected);
            selected = null;
            relayout();
        }
    }

    /** Marks bean as the selected bar; null clears the selection. */
    public void setItemClick(ChartletBean bean) {
        selected = bean;
        invalidate();
    }

    /** Moves the bar left by offset pixels, after the clips before it got shorter by that much. */
    public void moveCharletBean(ChartletBean bean, long offset) {
        if (bean != null) {
            // A positive offset moves the bar left and a negative one moves it right. The lane is
            // left unchanged.
            bean.getBackRectF().offset(-offset, 0);
            invalidate();
        }
    }

    private boolean overlaps(ChartletBean bean, int lane) {
        float top = laneTop(lane);
        RectF rect = bean.getBackRectF();
        for (ChartletBean other : beans) {
            RectF o = other.getBackRectF();
            // Lane membership is matched by exact top value, which laneTop produces for every
            // placed bar. Bars whose ends only touch do not count as overlapping.
            if (o.top == top && o.left < rect.right && rect.left < o.right) {
                return true;
            }
        }
        return false;
    }

    private float laneTop(int lane) {
        // Lane n starts at gap + n × (height + gap). At density 2 that is 8 + 1 × 64 = 72 px for
        // lane 1.
        return laneGap + lane * (laneHeight + laneGap);
    }

    private void placeInLane(ChartletBean bean, int lane) {
        RectF rect = bean.getBackRectF();
        rect.top = laneTop(lane);
        rect.bottom = rect.top + laneHeight;
    }

    private void relayout() {
        // A layout pass is needed because a new lowest lane changes the height onMeasure returns.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float bottom = 0;
        for (ChartletBean bean : beans) {
            bottom = Math.max(bottom, bean.getBackRectF().bottom + laneGap);
        }
        // The view is at least one lane high even when empty. Three lanes at density 2 give 136 +
        // 56 + 8 = 200 px.
        int height = resolveSize((int) Math.max(bottom, laneHeight + 2 * laneGap), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (ChartletBean bean : beans) {
            RectF rect = bean.getBackRectF();
            // A back colour of 0, which is transparent, falls back to grey.
            barPaint.setColor(bean.getBackColor() == 0 ? Color.GRAY : bean.getBackColor());
            canvas.drawRoundRect(rect, laneGap, laneGap, barPaint);
            float x = rect.left + laneGap;
            ChartletBean.StickerType type = bean.getType();
            // TEXT beans get no icon and IMAGE beans no text; other types may show both, icon
            // first.
            if (bean.getBitmap() != null && type != ChartletBean.StickerType.TEXT) {
                // The icon is a square as tall as the bar minus top and bottom padding.
                float size = rect.height() - 2 * laneGap;
                canvas.drawBitmap(bean.getBitmap(), null, new RectF(x, rect.top + laneGap, x + size, rect.top + laneGap + size), null);
                x += size + laneGap;
            }
            if (!TextUtils.isEmpty(bean.getText()) && type != ChartletBean.StickerType.IMAGE) {
                canvas.save();
                // The clip keeps long text inside its own bar.
                canvas.clipRect(rect);
                // Subtracting half of descent plus ascent centres the glyphs vertically on the
                // bar.
                canvas.drawText(bean.getText(), x, rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
                canvas.restore();
            }
            if (bean == selected) {
                canvas.drawRect(rect, framePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = DRAG_NONE;
                // End grabs apply only to the selected bar and to a press within its lane height.
                // The left end is tested first, so it wins on bars narrower than twice edge.
                if (selected != null && Math.abs(event.getY() - selected.getBackRectF().centerY()) <= laneHeight / 2) {
                    if (Math.abs(x - selected.getBackRectF().left) <= edge) {
                        startDrag(DRAG_LEFT, x);
                    } else if (Math.abs(x - selected.getBackRectF().right) <= edge) {
                        startDrag(DRAG_RIGHT, x);
                    }
                }
                // An end grab takes the press without the gesture detector, so no tap or long
                // press fires for it.
                if (dragging != DRAG_NONE) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging != DRAG_NONE) {
                    drag(x - lastX);
                    lastX = x;
                    if (listener != null) {
                        // Sent on every move of a drag or stretch, after the bar has been updated.
                        listener.onScrollX((int) x);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != DRAG_NONE) {
                    endDrag();
                    return true;
                }
                break;
            default:
                break;
        }
        // Touches off the bars go on to the scroll view, which scrolls the track.
        return gestureDetector.onTouchEvent(event) && beanAt(x, event.getY()) != null;
    }

    private void startDrag(int mode, float x) {
        dragging = mode;
        lastX = x;
        startLeft = selected.getBackRectF().left;
        // Stops the parent from taking over the gesture while a bar follows the finger; endDrag
        // releases it.
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    private void drag(float dx) {
        RectF rect = selected.getBackRectF();
        if (dragging == DRAG_MOVE) {
            rect.offset(dx, 0);
        } else if (dragging == DRAG_LEFT) {
            // A stretch can't make the bar narrower than edge: with right at 300 and edge at 24
            // px, left stops at 276.
            rect.left = Math.min(rect.left + dx, rect.right - edge);
            notifyStretch(rect, true);
        } else {
            rect.right = Math.max(rect.right + dx, rect.left + edge);
            notifyStretch(rect, true);
        }
        invalidate();
    }

    private void notifyStretch(RectF rect, boolean inProcess) {
        if (listener == null) {
            return;
        }
        if (inProcess) {
            // offset is how far the left edge moved since the press, so a right-end stretch
            // reports 0.
            listener.onStretchProcess(selected, rect.left, rect.right, rect.left - startLeft);
        } else {
            listener.onStretchFinish(selected, rect.left, rect.right, rect.left - startLeft);
        }
    }

    private void endDrag() {
        getParent().requestDisallowInterceptTouchEvent(false);
        RectF rect = selected.getBackRectF();
        // A move is reported only at the end, with the bean's list index. A stretch reports its
        // final left, right and offset.
        if (dragging == DRAG_MOVE) {
            if (listener != null) {
                listener.onDragFinish(selected, beans.indexOf(selected));
            }
        } else {
            notifyStretch(rect, false);
        }
        dragging = DRAG_NONE;
    }

    private ChartletBean beanAt(float x, float y) {
        // Searches from the end so the bar drawn on top wins where bars share space.
        for (int i = beans.size() - 1; i >= 0; i--) {
            if (beans.get(i).getBackRectF().contains(x, y)) {
                return beans.get(i);
            }
        }
        return null;
    }

    public interface ChartletListener {
        void onClick(ChartletBean charletBean, boolean selectState);

        void onLongClick(ChartletBean charletBean, int x, int y);

        void onDragFinish(ChartletBean charletBean, int index);

        /**
         * left and right are track pixels; offset is the left edge's move since the press.
         */
        void onStretchProcess(ChartletBean charletBean, float left, float right, float offset);

        void onStretchFinish(ChartletBean charletBean, float left, float right, float offset);

        /** The finger is at x while a bar is dragged. */
        void onScrollX(int x);
    }
}
