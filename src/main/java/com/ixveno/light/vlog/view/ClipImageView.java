/*
 * Lets the user pan, pinch-zoom and double-tap-zoom an image behind a fixed crop frame, then cuts
 * the framed part out of the bitmap. Every gesture edits baseMatrix, and keepInBounds pulls it
 * back so the image keeps covering the frame before each setImageMatrix. savedMatrix holds a
 * snapshot that setImageBitmap can restore. layoutClipRect sizes the frame on each layout, and
 * resetImageMatrix fits the image to it, deferred through ResetMatrixRunnable while the view has
 * no width. onDraw paints a mask with the frame cut out, and clip maps the frame back into bitmap
 * pixels.
 */
package com.ixveno.light.vlog.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

public class ClipImageView extends AppCompatImageView implements ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener {


    /**
     * Text drawn in white under the frame; null draws no text.
     */
    private String tip;

    /**
     * Gap in view pixels between each side of the view and the left and right edges of the frame.
     */
    private int clipPadding;
    private int maskColor;

    private int offsetMode;

    private GestureDetector gestureDetector;
    /**
     * Scale limits are reset from the fitted scale by resetImageMatrix: minScale is the fit,
     * doubleTapScale twice it and maxScale four times it.
     */
    private float maxScale = 4F;

    /**
     * True while a ZoomAnimator runs; ClipGestureListener reads it to ignore double taps.
     */
    boolean animating;
    float doubleTapScale = 2F;

    private float cornerRadius;
    private boolean keepMatrix = false;

    float minScale = 1F;

    /**
     * Scratch array reused by getScale so reading the scale does not allocate.
     */
    private final float[] matrixValues = new float[9];

    private ScaleGestureDetector scaleDetector = null;
    /**
     * The live image matrix; only scale and translation are applied to it, so MSCALE_X alone gives
     * the zoom.
     */
    final Matrix baseMatrix = new Matrix();
    /**
     * Snapshot of baseMatrix taken after each touch event, scale end and deferred reset;
     * setImageBitmap restores it when keepMatrix is false.
     */
    final Matrix savedMatrix = new Matrix();
    /**
     * Pointer count of the previous event; a change moves the drag anchor so adding or lifting a
     * finger does not make the image jump.
     */
    private int lastPointerCount;
    private float lastFocusX;
    private float lastFocusY;

    /**
     * The crop frame in view coordinates, rebuilt by layoutClipRect on every layout.
     */
    private Rect clipRect = new Rect();
    /**
     * Whether the current drag has passed the touch slop; until then the image does not move.
     */
    private boolean gestureMoved;


    private final Paint paint;

    /**
     * Upper bound on the width of the bitmap clip returns; 0 or less means no bound.
     */
    private int maxOutputWidth = 0;


    /**
     * True gives a circle inscribed in a square frame; false gives a full-height rounded
     * rectangle.
     */
    private boolean circleMode = false;

    public ClipImageView(Context context) {
        this(context, null);
    }

    /**
     * Maps the drawable's intrinsic bounds through baseMatrix to get where the image sits on
     * screen; with no drawable the rectangle stays empty.
     */
    private RectF getMatrixRectF() {
        Matrix matrix = baseMatrix;
        RectF rect = new RectF();
        Drawable d = getDrawable();
        if (null != d) {
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(rect);
        }
        return rect;
    }

    // 更新图片
    public void changeImageBitmap(Bitmap bitmap, boolean keepMatrix) {
        // A null bitmap is ignored and the matrix is left alone; otherwise the flag decides in
        // setImageBitmap whether the image is refitted or keeps the saved position.
        if (bitmap == null) {
            return;
        }
        this.keepMatrix = keepMatrix;
        setImageBitmap(bitmap);
    }


    // 剪切图片
    public Bitmap clip() {
        // The drawable must be a BitmapDrawable or the cast throws. scale turns view pixels into
        // bitmap pixels and also covers an intrinsic size that differs from the bitmap size.
        Drawable drawable = getDrawable();
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        float[] matrixValues = new float[9];
        baseMatrix.getValues(matrixValues);

        final float scale = matrixValues[Matrix.MSCALE_X] * drawable
            .getIntrinsicWidth() / bitmap
            .getWidth();

        // Undoing the translation gives the frame's origin in scaled image space. For example
        // scale 0.5, translate -100 and frame left 20 give x = (100 + 20) / 0.5 = 240.
        float x_matrix = -matrixValues[Matrix.MTRANS_X];
        float y_matrix = -matrixValues[Matrix.MTRANS_Y];
        float x = (x_matrix + clipRect.left) / scale;
        float y = (y_matrix + clipRect.top) / scale;


        // The frame size in bitmap pixels: a 1000-pixel wide frame at scale 0.5 covers 2000 bitmap
        // pixels.
        float bitmapWidth = clipRect.width() / scale;
        float bitmapHeight = clipRect.height() / scale;

        Matrix matrix = null;

        // Scales the output down only when the clip is wider than the bound: 2000 pixels with a
        // bound of 1080 gives a factor of 0.54 in both directions.
        if (maxOutputWidth > 0 && bitmapWidth > maxOutputWidth) {
            float scale_1 = maxOutputWidth / bitmapWidth;
            matrix = new Matrix();
            matrix.setScale(scale_1, scale_1);
        }


        // Clamps the start and the size to the bitmap so createBitmap gets a region inside it.
        x = (int) x < 0 ? 0 : x;
        bitmapWidth = (int) bitmapWidth > bitmap.getWidth() ? bitmap.getWidth() : bitmapWidth;
        bitmapHeight = (int) bitmapHeight > bitmap.getHeight() ? bitmap.getHeight() : bitmapHeight;

        return Bitmap
            .createBitmap(bitmap, (int) x, (int) y, (int) bitmapWidth, (int) bitmapHeight, matrix,
                false);
    }


    // 绘制遮罩并挖空裁剪区域
    public void drawRectangleOrCircle(Canvas canvas) {
        // Draws on a fresh offscreen bitmap the size of the canvas, so clearing the frame leaves
        // the image underneath untouched. The fill uses the shared paint, which onDraw sets to the
        // mask color first.
        Bitmap bitmaps = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(),
            Bitmap.Config.ARGB_8888);
        Canvas canvass = new Canvas(bitmaps);
        Paint paints = new Paint(Paint.ANTI_ALIAS_FLAG);

        // CLEAR mode wipes the pixels of the shape it draws, which cuts the frame out of the mask.
        PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        paints.setColor(Color.TRANSPARENT);
        canvass.drawRect(0, 0, canvass.getWidth(), canvass.getHeight(), paint);
        paints.setXfermode(porterDuffXfermode);
        if (circleMode) {
            // The circle is centred in the frame with half its height as radius; in circle mode
            // the frame is square, so it fits exactly.
            canvass.drawCircle(clipRect.left + clipRect.width() / 2f,
                clipRect.top + clipRect.height() / 2f, clipRect.height() / 2F, paints);
        } else {

            canvass.drawRoundRect(new RectF(clipRect.left, clipRect.top, clipRect.right,
                clipRect.bottom), cornerRadius, cornerRadius, paints);

            Paint p = new Paint();
            p.setAntiAlias(true);
            p.setColor(Color.TRANSPARENT);
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(5.0F);
            canvas.drawRect(clipRect.left, clipRect.top, clipRect.right, clipRect.bottom, p);
        }
        // Laying the mask over the image leaves only the frame area uncovered.
        canvas.drawBitmap(bitmaps, 0, 0, null);
    }


    /**
     * Returns the view's own Rect, not a copy, so changing it moves the frame until the next
     * layout rebuilds it.
     */
    public Rect getClipBorder() {
        return clipRect;
    }

    /**
     * Returns a fresh copy of the nine matrix values, so the caller can keep or change it without
     * touching the view.
     */
    public float[] getClipMatrixValues() {
        float[] floats = new float[9];
        baseMatrix.getValues(floats);
        return floats;
    }

    public final float getScale() {
        baseMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    /**
     * The mask needs the shared paint set to the mask color and fill style first, since the tip
     * text later turns it white.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        paint.setColor(maskColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        drawRectangleOrCircle(canvas);
        if (tip != null) {
            // 绘制提示文字
            float x = (width - paint.measureText(tip)) / 2f;
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float y = clipRect.bottom + clipRect.top / 2 - (fontMetrics.descent - fontMetrics.ascent) / 2f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawText(tip, x, y, paint);
        }

    }

    /**
     * Rebuilds the frame on each layout so it follows the view's size.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        layoutClipRect();
    }

    /**
     * Zooming is applied only when it moves toward the allowed range: in below maxScale, or out
     * above minScale. The factor is clamped so the result lands on the limit, e.g. minScale 1,
     * scale 1.1 and factor 0.8 give 0.88, so the factor becomes 1 / 1.1.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Clears the drag flag so the drag that follows a pinch has to pass the touch slop again.
        gestureMoved = false;
        float scale = getScale();
        float scaleFact = detector.getScaleFactor();
        Drawable d = getDrawable();

        // With no drawable the event is still consumed, but nothing changes.
        if (d == null) {
            return true;
        } else if ((scale < maxScale && scaleFact > 1.0F) || (scale > minScale && scaleFact < 1.0F)) {
            if (scaleFact * scale < minScale) {
                scaleFact = minScale / scale;
            }

            if (scaleFact * scale > maxScale) {
                scaleFact = maxScale / scale;
            }

            // Scales around the fingers' focus, then pulls the image back over the frame before
            // showing it.
            baseMatrix.postScale(scaleFact, scaleFact, detector.getFocusX(), detector.getFocusY());
            keepInBounds();
            setImageMatrix(baseMatrix);
            return true;
        } else {
            return true;
        }
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // Keeps the snapshot in step with the final pinch result.
        savedMatrix.set(baseMatrix);
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    /**
     * The double-tap detector gets the event first; when it handles it, pinch and drag are skipped
     * for that event. Every other event goes to the scale detector and then to the drag code,
     * which moves the image by the shift of the fingers' average position.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (this.gestureDetector.onTouchEvent(event)) {
            return true;
        } else {
            scaleDetector.onTouchEvent(event);
            int pointerCount = event.getPointerCount();
            float x = 0.0F;
            float y = 0.0F;

            // Averages all pointers so a two-finger drag pans by the motion of their centre.
            for (int i = 0; i < pointerCount; ++i) {
                x += event.getX(i);
                y += event.getY(i);
            }

            x /= pointerCount;
            y /= pointerCount;
            // When a finger is added or lifted, the average jumps; resetting the anchor here stops
            // that jump from being read as a drag.
            if (pointerCount != this.lastPointerCount) {
                this.gestureMoved = false;
                this.lastFocusX = x;
                this.lastFocusY = y;
            }

            this.lastPointerCount = pointerCount;
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    float dx = x - this.lastFocusX;
                    float dy = y - this.lastFocusY;
                    if (!this.gestureMoved) {
                        this.gestureMoved = this.hasMoved(dx, dy);
                    }

                    // On an axis where the image is not larger than the frame, movement is zeroed
                    // so the image stays aligned on that axis.
                    if (this.gestureMoved && this.getDrawable() != null) {
                        RectF rectf = this.getMatrixRectF();
                        if (rectf.width() <= (float) this.clipRect.width()) {
                            dx = 0.0F;
                        }

                        if (rectf.height() <= (float) this.clipRect.height()) {
                            dy = 0.0F;
                        }

                        this.baseMatrix.postTranslate(dx, dy);
                        this.keepInBounds();
                        this.setImageMatrix(this.baseMatrix);
                    }

                    // Until the slop is passed the anchor stays, so a slow drag adds up to a move.
                    if (this.gestureMoved) {
                        this.lastFocusX = x;
                        this.lastFocusY = y;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Resetting the count makes the next touch start with a new anchor.
                    this.lastPointerCount = 0;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    this.lastPointerCount = 0;
                    break;
                default:
                    break;
            }

            // Saved after every event, so setImageBitmap with keepMatrix false brings back the
            // position the user left.
            this.savedMatrix.set(this.baseMatrix);
            return true;
        }
    }

    /**
     * Refits the image to the frame and stores that fit as the saved position; when the view has
     * no width yet, the stored snapshot comes from the deferred reset instead.
     */
    public void resetClipImageView() {

        refreshMatrix();
        savedMatrix.set(baseMatrix);
    }

    // 重置裁剪图片区域
    private void layoutClipRect() {
        // The frame spans the width less clipPadding on each side. In circle mode it is a square
        // centred vertically: a 1080 by 1920 view with padding 40 gives a 1000-pixel square from
        // top 460 to 1460. Otherwise it covers the full height.
        int vWidth = getWidth();
        int vHeight = getHeight();
        clipRect.right = vWidth - (clipRect.left = clipPadding);

        if (circleMode) {
            int clipHeight = (int) (1f * (clipRect.width()) / (1));
            clipRect.top = (vHeight - clipHeight) / 2;
            clipRect.bottom = clipRect.top + clipHeight;
        } else {
            clipRect.top = 0;
            clipRect.bottom = clipRect.top + vHeight;
        }

    }

    //初始化赋值图片
    public void resetImageMatrix() {
        // Chooses the scale at which the image just covers the frame width and the view height,
        // and centres it in the view. For a 2000 by 1000 image, frame width 1000 and height 1920,
        // 2000 × 1920 is more than 1000 × 1000, so height decides: scale 1.92, width 3840.
        Drawable d = this.getDrawable();
        if (d == null) {
            return;
        } else {
            int drawableW = d.getIntrinsicWidth();
            int drawableH = d.getIntrinsicHeight();
            int clipW = this.clipRect.width();
            int clipH = getHeight();
            int vWidth = this.getWidth();
            int vHeight = this.getHeight();
            float scale;
            if (drawableW * clipH > clipW * drawableH) {
                scale = (float) clipH / (float) drawableH;
            } else {
                scale = (float) clipW / (float) drawableW;
            }

            float deltaX = (float) (vWidth - drawableW * scale) * 0.5F;
            float deltaY = (float) (vHeight - drawableH * scale) * 0.5F;
            this.baseMatrix.setScale(scale, scale);
            // Rounding the offsets to whole pixels keeps the image on pixel edges.
            this.baseMatrix.postTranslate((float) ((int) (deltaX + 0.5F)),
                (float) ((int) (deltaY + 0.5F)));
            this.setImageMatrix(this.baseMatrix);
            // The fitted scale becomes the lower zoom limit, so zooming out never uncovers the
            // frame.
            this.minScale = scale;
            this.doubleTapScale = 2.0F * this.minScale;
            this.maxScale = 4.0F * this.minScale;
            return;
        }
    }

    /**
     * Read only in layoutClipRect, so a new value shows after the next layout.
     */
    public void setClipPadding(int padding) {
        clipPadding = padding;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        if (keepMatrix) {
            this.refreshMatrix();
        } else {
            baseMatrix.set(savedMatrix);
            setImageMatrix(baseMatrix);
        }

    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        refreshMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        this.refreshMatrix();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        this.refreshMatrix();
    }

    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
    }

    public void setMaxOutputWidth(int maxOutputWidth) {
        this.maxOutputWidth = maxOutputWidth;
    }

    public void setOffsetMode(int mode) {
        offsetMode = mode;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public ClipImageView(Context context, AttributeSet paramAttributeSet) {
        super(context, paramAttributeSet);
        // Matrix scale type makes the view draw with setImageMatrix, which every gesture here
        // uses.
        setScaleType(ScaleType.MATRIX);
        this.gestureDetector = new GestureDetector(context, new ClipGestureListener(this));
        this.scaleDetector = new ScaleGestureDetector(context, this);
        // The view is its own touch listener, so onTouch sends each event to both detectors.
        setOnTouchListener(this);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(Color.WHITE);
        circleMode = false;         // 剪切成圆形
        this.cornerRadius = 0;      // 剪切成圆角矩形,设置圆角半径
        this.paint.setDither(true);
    }

    // 判定图片位置
    private void keepInBounds() {
        // Per axis: when the image is at least as large as the frame, any gap between an image
        // edge and a frame edge is closed by moving the image; when smaller, its start edge is
        // aligned to the frame's. For example image left 30 and frame left 40 give deltaX 10.
        RectF rectf = this.getMatrixRectF();
        float deltaX = 0;
        float deltaY = 0;
        float width = rectf.width();
        float clipWidth = clipRect.width();
        // 判断移动或缩放后，图片显示是否超出裁剪框，如果超出，就调用postTranslate移动图片位置
        if (width >= clipWidth) {
            if (rectf.left > clipRect.left) {
                deltaX = -rectf.left + clipRect.left;
        }
            if (rectf.right < clipRect.right) {
                deltaX = clipRect.right - rectf.right;
            }
        } else {
            deltaX = -rectf.left + clipRect.left;
        }
        if (rectf.height() >= clipRect.height()) {
            if (rectf.top > clipRect.top) {
                deltaY = -rectf.top + clipRect.top;
            }

            if (rectf.bottom < clipRect.bottom) {
                deltaY = clipRect.bottom - rectf.bottom;
            }
        } else {
            deltaY = -rectf.top + clipRect.top;
        }

        this.baseMatrix.postTranslate(deltaX, deltaY);
    }

    /**
     * A width of 0 means the view has not been laid out and the frame is empty, so the fit is
     * posted to run after layout.
     */
    private void refreshMatrix() {
        if (getWidth() != 0) {
            this.resetImageMatrix();
        } else {
            post(new ResetMatrixRunnable(this));
        }
    }

    /**
     * Compares the drag distance with the platform touch slop: dx 3 and dy 4 give 5.
     */
    private boolean hasMoved(float x, float y) {
        double dist = Math.sqrt((double) (x * x + y * y));
        return dist >= ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    // 双击缩放动画，每帧按固定比例逐步逼近目标缩放
    class ZoomAnimator implements Runnable {

        /**
         * Each frame multiplies the scale by scaleStep until the target is reached or passed.
         */
        private float targetScale;
        private float scaleStep;
        private float focusX;
        private float focusY;

        /**
         * Chooses the direction from the scale at the moment of creation: a 7 percent step in when
         * below the target, otherwise a 7 percent step out.
         */
        public ZoomAnimator(float targetScale, float focusX, float focusY) {
            this.targetScale = targetScale;
            this.focusX = focusX;
            this.focusY = focusY;
            if (getScale() < targetScale) {
                this.scaleStep = 1.07F;
            } else {
                this.scaleStep = 0.93F;
            }

        }

        /**
         * Steps every 16 ms; once past the target, one last factor target / scale lands on it
         * exactly. From 1 to 2, eleven steps reach about 2.105, then a factor of about 0.95 brings
         * it to 2.
         */
        @Override
        public void run() {
            // Clears the drag flag so a drag right after the zoom must pass the slop again.
            ClipImageView.this.gestureMoved = false;
            baseMatrix.postScale(scaleStep, scaleStep, this.focusX, this.focusY);
            keepInBounds();
            setImageMatrix(baseMatrix);
            float scale = getScale();
            if ((scaleStep > 1.0F && scale < targetScale)
                || (this.scaleStep < 1.0F && this.targetScale < scale)) {
                postDelayed(this, 16L);
            } else {
                float defaultScale = targetScale / scale;
                baseMatrix.postScale(defaultScale, defaultScale, focusX, focusY);
                keepInBounds();
                setImageMatrix(baseMatrix);
                animating = false;
            }

        }
    }
}
