/*
 * Keeps the vertex lists pushed in by setDrawRect or setCompoundDrawRect, draws them with handles
 * at vertices 0, 2 and 3, and turns raw touches into listener calls, so the order of the caller's
 * vertices decides where each handle sits. ACTION_DOWN decides once per gesture which handle was
 * hit and whether the press is inside the frame. ACTION_MOVE then scales, drags or does nothing,
 * and an ACTION_UP without movement becomes a click routed by those same flags.
 */
package com.ixveno.light.vlog.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The frame drawn over the preview around the selected caption or sticker, in view coordinates.
 * Dragging inside it moves the item, the handle at the third corner scales and turns it, the
 * handle at the first corner deletes it. Compound captions also show the frame of each text slot;
 * tapping a slot (or a selected caption) is reported as a click on it.
 */
public class DrawRect extends View {
    /** Modes: -1 text, 0 subtitle, 1 sticker, 4 compound caption. */
    private static final int MODE_TEXT = -1;
    private static final int MODE_SUBTITLE = 0;
    private static final int MODE_STICKER = 1;
    private static final int MODE_COMPOUND = 4;
    /**
     * Handle radius and drag threshold are in dp and are turned into pixels once, in the
     * constructor.
     */
    private static final float HANDLE_RADIUS_DP = 11f;
    private static final float TOUCH_SLOP_DP = 4f;

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;
    private final float touchSlop;

    /**
     * Frame corners in view pixels. The setters keep the caller's list object itself, and the
     * handles read indices 0, 2 and 3.
     */
    private List<PointF> vertices = new ArrayList<>();
    /**
     * Frames of a compound caption's text slots; setDrawRect empties this list.
     */
    private List<List<PointF>> childVertices = new ArrayList<>();
    private int mode;
    private boolean show;
    private int alignIndex;

    private OnDrawRectListener onDrawRectListener;
    private DrawRectClickListener drawRectClickListener;

    private final PointF downPoint = new PointF();
    private final PointF lastPoint = new PointF();
    /**
     * Per-gesture state: set on ACTION_DOWN and read by the MOVE and UP branches that follow.
     */
    private boolean moved;
    private boolean onDelete;
    private boolean onScale;
    private boolean onExtra;
    private boolean inside;

    public DrawRect(Context context) {
        this(context, null);
    }

    public DrawRect(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        handleRadius = HANDLE_RADIUS_DP * density;
        touchSlop = TOUCH_SLOP_DP * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(1.5f * density);
        framePaint.setColor(Color.WHITE);
        handlePaint.setColor(Color.WHITE);
        markPaint.setColor(Color.DKGRAY);
        markPaint.setStrokeWidth(2f * density);
    }

    /**
     * Has the same name as View.setOnTouchListener but takes another type, so it is an overload
     * and leaves the view's own onTouchEvent in charge.
     */
    public void setOnTouchListener(OnDrawRectListener listener) {
        onDrawRectListener = listener;
    }

    public void setDrawRectClickListener(DrawRectClickListener listener) {
        drawRectClickListener = listener;
    }

    /**
     * A hidden frame draws nothing and its handles can't be hit, but taps still reach click() and
     * its inside/outside routing.
     */
    public void setShow(boolean show) {
        this.show = show;
        invalidate();
    }

    /** The caption's text alignment (0 left, 1 centre, 2 right), shown on the align handle. */
    public void setAlignIndex(int alignIndex) {
        // No invalidate here, so the align bar moves on the next redraw.
        this.alignIndex = alignIndex;
    }

    public void setDrawRect(List<PointF> vertices, int mode) {
        this.vertices = vertices;
        this.childVertices = new ArrayList<>();
        this.mode = mode;
        invalidate();
    }

    public void setCompoundDrawRect(List<PointF> vertices, List<List<PointF>> childVertices, int mode) {
        this.vertices = vertices;
        this.childVertices = childVertices;
        this.mode = mode;
        invalidate();
    }

    public boolean curPointIsInnerDrawRect(int x, int y) {
        return clickPointIsInnerDrawRect(vertices, x, y);
    }

    /**
     * Rasterises the polygon into a Region and tests the integer point against it; null or fewer
     * than three points count as a miss.
     */
    public boolean clickPointIsInnerDrawRect(List<PointF> points, int x, int y) {
        if (points == null || points.size() < 3) {
            return false;
        }
        Region region = new Region();
        Path path = polygon(points);
        android.graphics.RectF bounds = new android.graphics.RectF();
        path.computeBounds(bounds, true);
        // Region.setPath needs a clip region, and the path's own bounds, cast to ints, serve as
        // one.
        region.setPath(path, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
        return region.contains(x, y);
    }

    /**
     * A closed outline through the points in list order; every caller checks the size before
     * calling.
     */
    private static Path polygon(List<PointF> points) {
        Path path = new Path();
        path.moveTo(points.get(0).x, points.get(0).y);
        for (int i = 1; i < points.size(); i++) {
            path.lineTo(points.get(i).x, points.get(i).y);
        }
        path.close();
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // At least four vertices are required because the extra handle reads index 3.
        if (!show || vertices == null || vertices.size() < 4) {
            return;
        }
        canvas.drawPath(polygon(vertices), framePaint);
        for (List<PointF> child : childVertices) {
            if (child.size() >= 3) {
                canvas.drawPath(polygon(child), framePaint);
            }
        }
        PointF delete = vertices.get(0);
        canvas.drawCircle(delete.x, delete.y, handleRadius, handlePaint);
        float d = handleRadius / 2;
        canvas.drawLine(delete.x - d, delete.y - d, delete.x + d, delete.y + d, markPaint);
        canvas.drawLine(delete.x - d, delete.y + d, delete.x + d, delete.y - d, markPaint);
        PointF scale = vertices.get(2);
        canvas.drawCircle(scale.x, scale.y, handleRadius, handlePaint);
        canvas.drawCircle(scale.x, scale.y, d, markPaint);
        if (mode == MODE_STICKER || mode == MODE_TEXT || mode == MODE_SUBTITLE) {
            // Flip for stickers; for captions a bar placed left, centre or right by the alignment.
            PointF extra = vertices.get(3);
            canvas.drawCircle(extra.x, extra.y, handleRadius, handlePaint);
            // d is half the radius, so alignIndex 0 shifts the bar left by d, 1 leaves it centred
            // and 2 shifts it right by d. For example, a 22 px radius gives shifts of -11, 0 and
            // +11 px.
            float shift = mode == MODE_STICKER ? 0 : (alignIndex - 1) * d;
            canvas.drawLine(extra.x - d + shift, extra.y, extra.x + d / 2 + shift, extra.y, markPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PointF point = new PointF(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downPoint.set(point);
                lastPoint.set(point);
                moved = false;
                // Hit priority is delete, then scale, then extra, so overlapping handles on a tiny
                // frame resolve to delete. Compound captions have no extra handle.
                onDelete = show && near(0, point);
                onScale = show && !onDelete && near(2, point);
                onExtra = show && !onDelete && !onScale && mode != MODE_COMPOUND && near(3, point);
                // Presses on a handle are not reported as touch-downs, so the caller hears only
                // about presses on the frame body or outside it.
                if (!onDelete && !onScale && !onExtra && onDrawRectListener != null) {
                    onDrawRectListener.onTouchDown(point);
                }
                // Where the press started decides whether later moves drag the item and whether a
                // click counts as outside.
                inside = curPointIsInnerDrawRect((int) point.x, (int) point.y);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves are ignored until the finger first gets touchSlop away from the press
                // point; at density 2 that is 8 px. This lets a slightly shaky tap still count as
                // a click on ACTION_UP.
                if (!moved && Math.hypot(point.x - downPoint.x, point.y - downPoint.y) < touchSlop) {
                    return true;
                }
                moved = true;
                if (onDrawRectListener != null && show) {
                    if (onScale) {
                        scaleAndRotate(point);
                    } else if (inside && !onDelete && !onExtra) {
                        // Passes a copy of lastPoint because lastPoint is overwritten just below.
                        onDrawRectListener.onDrag(new PointF(lastPoint.x, lastPoint.y), point);
                    }
                }
                // lastPoint advances on every accepted move, so onDrag and scaleAndRotate get
                // per-event steps, not totals since the press.
                lastPoint.set(point);
                return true;
            case MotionEvent.ACTION_UP:
                // Once a move passes the slop, the gesture no longer counts as a click.
                if (!moved) {
                    click(point);
                }
                return true;
            default:
                return true;
        }
    }

    private void click(PointF point) {
        if (onDelete) {
            if (onDrawRectListener != null) {
                onDrawRectListener.onDel();
            }
        } else if (onExtra) {
            if (onDrawRectListener != null && mode == MODE_STICKER) {
                onDrawRectListener.onHorizFlipClick();
            } else if (onDrawRectListener != null) {
                onDrawRectListener.onAlignClick();
            }
        } else if (!inside) {
            if (onDrawRectListener != null) {
                onDrawRectListener.onBeyondDrawRectClick();
            }
        } else if (drawRectClickListener != null && mode != MODE_STICKER) {
            int index = 0;
            for (int i = 0; i < childVertices.size(); i++) {
                if (clickPointIsInnerDrawRect(childVertices.get(i), (int) point.x, (int) point.y)) {
                    index = i;
                    break;
                }
            }
            drawRectClickListener.onDrawRectClick(index);
        }
    }

    /** Scale and turn about the frame's centre, from how the handle moved around it. */
    private void scaleAndRotate(PointF point) {
        // The centre is the midpoint of the diagonal from vertex 0 to vertex 2.
        PointF center = new PointF((vertices.get(0).x + vertices.get(2).x) / 2, (vertices.get(0).y + vertices.get(2).y) / 2);
        double before = Math.hypot(lastPoint.x - center.x, lastPoint.y - center.y);
        double after = Math.hypot(point.x - center.x, point.y - center.y);
        // A zero distance from the centre would make the scale ratio a division by zero.
        if (before <= 0) {
            return;
        }
        // Example: centre (100,100), last (150,100), now (100,200) gives distances 50 and 100, so
        // scale 2. The angles are 0 and 90 degrees, so rotation is -90.
        double angleBefore = Math.toDegrees(Math.atan2(lastPoint.y - center.y, lastPoint.x - center.x));
        double angleAfter = Math.toDegrees(Math.atan2(point.y - center.y, point.x - center.x));
        // View y points down, canonical y up: a clockwise drag on screen is a negative turn.
        onDrawRectListener.onScaleAndRotate((float) (after / before), center, (float) (angleBefore - angleAfter));
    }

    private boolean near(int vertex, PointF point) {
        if (vertices == null || vertices.size() <= vertex) {
            return false;
        }
        PointF handle = vertices.get(vertex);
        // The hit area is 1.5 times the drawn radius: an 11 dp handle answers within 16.5 dp.
        return Math.hypot(handle.x - point.x, handle.y - point.y) <= handleRadius * 1.5;
    }

    /**
     * onScaleAndRotate gets the distance ratio since the last move, the frame centre and the turn
     * in degrees.
     */
    public interface OnDrawRectListener {
        void onTouchDown(PointF curPoint);

        void onDrag(PointF prePointF, PointF nowPointF);

        void onScaleAndRotate(float scale, PointF anchor, float rotation);

        void onDel();

        void onBeyondDrawRectClick();

        void onAlignClick();

        void onHorizFlipClick();
    }

    /**
     * index is the text slot tapped in a compound caption, or 0.
     */
    public interface DrawRectClickListener {
        void onDrawRectClick(int index);
    }
}
