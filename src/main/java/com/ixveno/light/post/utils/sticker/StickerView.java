/*
 * Keeps an ordered list of stickers drawn over the view's children, later entries on top. One
 * current sticker gets a border and corner handles. onInterceptTouchEvent claims a down that lands
 * on a handle or a sticker. onTouchEvent then chooses a drag, two-finger or handle mode, and each
 * move rebuilds the sticker matrix from downMatrix, the snapshot taken when the gesture began.
 * Release reports taps, double taps and drag ends to the listener. Adding goes through
 * applyStickerUpdate, which is posted until the view has a size.
 */
package com.ixveno.light.post.utils.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.net.Uri;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.ixveno.lightlibrary.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds stickers over its background and lets the user drag, pinch, rotate and tap them. The
 * current sticker gets a border and the corner handles from setIcons.
 */
public class StickerView extends FrameLayout {
    /**
     * Position flags for applyStickerUpdate; they may be combined.
     */
    public static final int CENTER = 1;
    /**
     * The flags are bits. With both TOP and BOTTOM set, BOTTOM wins because it is tested later;
     * likewise RIGHT wins over LEFT.
     */
    public static final int TOP = 2;
    public static final int BOTTOM = 4;
    public static final int LEFT = 8;
    public static final int RIGHT = 16;

    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM_WITH_TWO_FINGER = 2;
    private static final int MODE_ICON = 3;
    /**
     * Two taps on the same sticker less than this many uptime milliseconds apart count as a double
     * tap.
     */
    private static final long DOUBLE_TAP_TIMEOUT = 200L;

    /**
     * Sticker events reported to the screen that hosts the view.
     */
    public interface StickerEventListener {
        void onStickerAdded(StickerItem sticker);

        void onStickerClicked(StickerItem sticker, PointF downPoint);

        void onStickerDeleted(StickerItem sticker);

        void onStickerDragFinished(StickerItem sticker);

        void onStickerTouchedDown(StickerItem sticker);

        void onStickerZoomFinished(StickerItem sticker);

        void onStickerFlipped(StickerItem sticker);

        void onStickerDoubleTapped(StickerItem sticker);
    }

    /**
     * The list is the draw order, and findSticker walks it from the end, so the topmost sticker
     * gets the touch.
     */
    private final List<StickerItem> stickers = new ArrayList<>();
    private List<IconSticker> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The matrix at gesture start; each move's result depends only on the total pointer change
     * since then.
     */
    private final Matrix downMatrix = new Matrix();
    private final Matrix moveMatrix = new Matrix();
    /**
     * Pivot for scaling and rotating: the midpoint of two fingers, or the sticker centre when a
     * handle is used.
     */
    private final PointF midPoint = new PointF();
    private StickerItem currentSticker;
    private IconSticker currentIcon;
    private StickerEventListener onStickerOperationListener;
    private boolean locked;
    private boolean constrained;
    private int mode = MODE_NONE;
    private float downX;
    private float downY;
    private float oldDistance;
    private float oldRotation;
    private long lastClickTime;
    /**
     * Together with lastClickTime, this holds the previous tap for double-tap detection.
     */
    private StickerItem lastClickedSticker;
    private final int touchSlop;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2f);
        touchSlop = android.view.ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public List<StickerItem> getStickers() {
        return stickers;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    public StickerItem getCurrentSticker() {
        return currentSticker;
    }

    public List<IconSticker> getIcons() {
        return icons;
    }

    public void setIcons(List<IconSticker> icons) {
        // Copies the caller's list, so later changes to it do not change the handles.
        this.icons = new ArrayList<>(icons);
        invalidate();
    }

    public StickerEventListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    public void setOnStickerOperationListener(StickerEventListener listener) {
        this.onStickerOperationListener = listener;
    }

    public boolean getLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public boolean isConstrained() {
        return constrained;
    }

    /**
     * When constrained, a sticker's centre is kept inside the view while it is dragged.
     */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    /**
     * Resizes the view to the given size, so stickers cover the same area as the picture under it.
     */
    public void setConstrain(int width, int height) {
        // Needs the view to have layout params already, which it has once it is in a parent.
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.width = width;
        lp.height = height;
        setLayoutParams(lp);
    }

    /**
     * Adds the sticker centred at half the view size. Before the first layout it is added once
     * the view is laid out.
     */
    public void addSticker(StickerItem sticker) {
        // Before layout, the width and height are 0, so applyStickerUpdate would compute a scale
        // of 0. The posted runnable runs after the pending layout.
        if (ViewCompat.isLaidOut(this)) {
            applyStickerUpdate(sticker, CENTER, 0.5f);
        } else {
            post(new StickerRunnable(this, sticker, CENTER, 0.5f));
        }
    }

    /**
     * Puts the sticker in the place of the current one, keeping that one's placement; with no
     * current sticker it is added.
     */
    public void replaceSticker(StickerItem sticker) {
        if (currentSticker == null) {
            addSticker(sticker);
            return;
        }
        // Worked example: a current sticker 200 px wide and a new one 100 px wide give a scale of
        // 2. Math.max(1, ...) avoids dividing by a zero width.
        float scale = (float) currentSticker.getWidth() / Math.max(1, sticker.getWidth());
        sticker.getMatrix().set(currentSticker.getMatrix());
        // The pre-operations act in the new sticker's own space. Its centre moves to the origin,
        // it is scaled, and it is then moved to the old sticker's centre under the old matrix. The
        // centres line up and the widths match in the view.
        sticker.getMatrix().preTranslate(currentSticker.getWidth() / 2f, currentSticker.getHeight() / 2f);
        sticker.getMatrix().preScale(scale, scale);
        sticker.getMatrix().preTranslate(-sticker.getWidth() / 2f, -sticker.getHeight() / 2f);
        // Replacing in place keeps the old sticker's stacking position.
        stickers.set(stickers.indexOf(currentSticker), sticker);
        currentSticker = sticker;
        invalidate();
    }

    /**
     * Adds stickers restored from a saved edit; their matrices already hold their placement.
     */
    public void addOldSticker(List<StickerItem> oldStickers) {
        // This adds no placement and fires no onStickerAdded, and the current sticker stays as it
        // was.
        stickers.addAll(oldStickers);
        invalidate();
    }

    /**
     * Places the sticker by the position flags, scaled so its larger side is value times the
     * view's smaller side, and makes it the current sticker.
     */
    public void applyStickerUpdate(StickerItem sticker, int position, float value) {
        // Worked example: a 1080x720 view with value 0.5 gives side 360. A 200x100 sticker gets
        // scale 1.8 and becomes 360x180. With no flags it lands at x 360, y 270. CENTER sets no
        // bit that is tested here, because centring is the default on any axis that has no flag.
        float side = Math.min(getWidth(), getHeight()) * value;
        float scale = side / Math.max(1, Math.max(sticker.getWidth(), sticker.getHeight()));
        float w = sticker.getWidth() * scale;
        float h = sticker.getHeight() * scale;
        float x = (getWidth() - w) / 2;
        float y = (getHeight() - h) / 2;
        if ((position & TOP) != 0) y = 0;
        if ((position & BOTTOM) != 0) y = getHeight() - h;
        if ((position & LEFT) != 0) x = 0;
        if ((position & RIGHT) != 0) x = getWidth() - w;
        // Reset drops any earlier placement. Scaling comes before translating, so x and y are the
        // top-left corner in view pixels.
        sticker.getMatrix().reset();
        sticker.getMatrix().postScale(scale, scale);
        sticker.getMatrix().postTranslate(x, y);
        stickers.add(sticker);
        currentSticker = sticker;
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerAdded(sticker);
        }
        invalidate();
    }

    public void removeCurrentSticker() {
        if (currentSticker == null) {
            return;
        }
        StickerItem removed = currentSticker;
        stickers.remove(removed);
        currentSticker = null;
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerDeleted(removed);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so stickers appear above them.
        super.dispatchDraw(canvas);
        for (StickerItem sticker : stickers) {
            sticker.draw(canvas);
        }
        // While locked, stickers still draw, but the border and handles do not.
        if (currentSticker == null || locked) {
            return;
        }
        // The points are flat x,y pairs in the order left-top, right-top, left-bottom,
        // right-bottom. The four lines trace the top, left, right and bottom edges.
        float[] p = currentSticker.getMappedBoundPoints();
        canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
        canvas.drawLine(p[0], p[1], p[4], p[5], borderPaint);
        canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint);
        canvas.drawLine(p[6], p[7], p[4], p[5], borderPaint);
        for (IconSticker icon : icons) {
            // Gravity picks a corner in that order, 0 for left-top through 3 for right-bottom.
            // Handles are moved here, so findIcon tests their positions from the last draw.
            int corner = icon.getGravity();
            icon.moveTo(p[corner * 2], p[corner * 2 + 1]);
            icon.draw(canvas, borderPaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (locked) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A down on empty space is left to the children.
            return findIcon(ev.getX(), ev.getY()) != null || findSticker(ev.getX(), ev.getY()) != null;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return onTouchDown(event);
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger switches to zoom mode. The pivot is the midpoint of the first
                // two pointers at that moment, and the snapshot includes any drag already applied.
                if (currentSticker != null && event.getPointerCount() > 1) {
                    oldDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    oldRotation = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    downMatrix.set(currentSticker.getMatrix());
                    mode = MODE_ZOOM_WITH_TWO_FINGER;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                onTouchUp(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any one finger ends the zoom. The remaining finger does not drag,
                // because the mode stays MODE_NONE until a new down.
                if (mode == MODE_ZOOM_WITH_TWO_FINGER && currentSticker != null && onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerZoomFinished(currentSticker);
                }
                mode = MODE_NONE;
                break;
            default:
                break;
        }
        // Every event after the down is consumed; onTouchDown's return decides whether those
        // events arrive at all.
        return true;
    }

    private boolean onTouchDown(MotionEvent event) {
        mode = MODE_DRAG;
        downX = event.getX();
        downY = event.getY();
        currentIcon = findIcon(downX, downY);
        // findIcon returns null when no sticker is current, so handles only react while a sticker
        // is selected.
        if (currentIcon != null && currentSticker != null) {
            // Handle gestures scale and rotate about the sticker centre.
            PointF center = currentSticker.getMappedPoint();
            midPoint.set(center.x, center.y);
            oldDistance = distance(center.x, center.y, downX, downY);
            oldRotation = rotation(center.x, center.y, downX, downY);
            downMatrix.set(currentSticker.getMatrix());
            mode = MODE_ICON;
            if (currentIcon.getIconEvent() != null) {
                currentIcon.getIconEvent().onActionDown(this, event);
            }
        } else {
            // A touch on empty space clears the current sticker, which hides the border and
            // handles.
            currentSticker = findSticker(downX, downY);
        }
        if (currentSticker != null) {
            downMatrix.set(currentSticker.getMatrix());
            if (onStickerOperationListener != null) {
                onStickerOperationListener.onStickerTouchedDown(currentSticker);
            }
        }
        invalidate();
        return currentIcon != null || currentSticker != null;
    }

    private void onTouchMove(MotionEvent event) {
        if (currentSticker == null) {
            return;
        }
        if (mode == MODE_DRAG) {
            moveMatrix.set(downMatrix);
            // Worked example: moving the finger 30, 10 from the down point shifts the sticker by
            // exactly 30, 10 from where it started.
            moveMatrix.postTranslate(event.getX() - downX, event.getY() - downY);
            currentSticker.getMatrix().set(moveMatrix);
            if (constrained) {
                constrainSticker(currentSticker);
            }
        } else if (mode == MODE_ZOOM_WITH_TWO_FINGER && event.getPointerCount() > 1) {
            float newDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
            float newRotation = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
            moveMatrix.set(downMatrix);
            // Worked example: fingers that go from 100 px to 150 px apart scale the sticker by 1.5
            // about the pivot, which is then rotated by the change in the fingers' angle.
            moveMatrix.postScale(newDistance / oldDistance, newDistance / oldDistance, midPoint.x, midPoint.y);
            moveMatrix.postRotate(newRotation - oldRotation, midPoint.x, midPoint.y);
            currentSticker.getMatrix().set(moveMatrix);
        } else if (mode == MODE_ICON && currentIcon != null && currentIcon.getIconEvent() != null) {
            currentIcon.getIconEvent().onActionMove(this, event);
        }
    }

    private void onTouchUp(MotionEvent event) {
        long now = SystemClock.uptimeMillis();
        // The handle's up action runs first. Because the mode is MODE_ICON, the tap and drag
        // reports below are skipped for handle gestures.
        if (mode == MODE_ICON && currentIcon != null && currentIcon.getIconEvent() != null) {
            currentIcon.getIconEvent().onActionUp(this, event);
        }
        // A change of touchSlop or more on either axis counts as a drag rather than a tap.
        boolean moved = Math.abs(event.getX() - downX) >= touchSlop || Math.abs(event.getY() - downY) >= touchSlop;
        if (mode == MODE_DRAG && currentSticker != null && onStickerOperationListener != null) {
            if (!moved) {
                onStickerOperationListener.onStickerClicked(currentSticker, new PointF(downX, downY));
                // Each tap also fires onStickerClicked, so a double tap reports two clicks
                // followed by the double tap.
                if (lastClickedSticker == currentSticker && now - lastClickTime < DOUBLE_TAP_TIMEOUT) {
                    onStickerOperationListener.onStickerDoubleTapped(currentSticker);
                }
                lastClickTime = now;
                lastClickedSticker = currentSticker;
            } else {
                onStickerOperationListener.onStickerDragFinished(currentSticker);
            }
        }
        mode = MODE_NONE;
        invalidate();
    }

    /**
     * Scales and rotates the current sticker about its centre, following the pointer from where
     * the handle was pressed.
     */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (currentSticker == null) {
            return;
        }
        // Uses the centre pivot, distance and angle set when the handle was pressed, so
        // onTouchDown must have run in handle mode. Worked example: pulling from 100 px to 200 px
        // from the centre doubles the size.
        float newDistance = distance(midPoint.x, midPoint.y, event.getX(), event.getY());
        float newRotation = rotation(midPoint.x, midPoint.y, event.getX(), event.getY());
        moveMatrix.set(downMatrix);
        moveMatrix.postScale(newDistance / oldDistance, newDistance / oldDistance, midPoint.x, midPoint.y);
        moveMatrix.postRotate(newRotation - oldRotation, midPoint.x, midPoint.y);
        currentSticker.getMatrix().set(moveMatrix);
    }

    /**
     * Draws the stickers over the picture and writes the result as a JPEG. With no picture, the
     * view itself (background and stickers) is written at its own size.
     */
    public Uri saveBitmap(File file, Bitmap source) {
        StickerItem selected = currentSticker;
        // With no current sticker, draw leaves the border and handles out of the saved picture.
        // The selection is restored afterwards.
        currentSticker = null;
        Bitmap result;
        if (source == null) {
            result = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            draw(new Canvas(result));
        } else {
            result = source.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(result);
            // Maps view pixels onto the picture. Worked example: a 540-wide view over a 1080-wide
            // picture scales by 2, so each sticker lands on the same spot. Only the stickers are
            // drawn over the copy.
            canvas.scale((float) result.getWidth() / getWidth(), (float) result.getHeight() / getHeight());
            for (StickerItem sticker : stickers) {
                sticker.draw(canvas);
            }
        }
        currentSticker = selected;
        FileUtil.saveBitmap2File(result, file.getAbsolutePath());
        return Uri.fromFile(file);
    }

    private void constrainSticker(StickerItem sticker) {
        // Only the centre is kept inside, so up to half the sticker can hang outside the view.
        // Worked example: a centre at x -20 is shifted 20 px right.
        PointF center = sticker.getMappedPoint();
        float dx = 0;
        float dy = 0;
        if (center.x < 0) dx = -center.x;
        if (center.x > getWidth()) dx = getWidth() - center.x;
        if (center.y < 0) dy = -center.y;
        if (center.y > getHeight()) dy = getHeight() - center.y;
        sticker.getMatrix().postTranslate(dx, dy);
    }

    private IconSticker findIcon(float x, float y) {
        if (currentSticker == null) {
            return null;
        }
        for (IconSticker icon : icons) {
            if (icon.isTouched(x, y)) {
                return icon;
            }
        }
        return null;
    }

    private StickerItem findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x1 - x2, y1 - y2);
    }

    private static float rotation(float x1, float y1, float x2, float y2) {
        // Returns degrees from -180 to 180. Crossing that line jumps the angle by 360, which is
        // the same rotation.
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }
}
