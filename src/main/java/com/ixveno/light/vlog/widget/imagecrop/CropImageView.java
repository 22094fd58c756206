package com.ixveno.light.vlog.widget.imagecrop;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Shows a photo to be cropped to the view's area: the photo first fills the view, can be moved and
 * pinched larger, and springs back when it no longer covers the view. A grid shows while the photo
 * is moved. crop() gives the part of the photo inside the view.
 */
public class CropImageView extends View {
    private static final long ROLL_BACK_MS = 300;
    private static final long FADE_IN_MS = 300;
    private static final float MAX_SCALE = 4f;

    /** The view's area within its parent, cut to the photo, when cropping. */
    final Rect widgetRect = new Rect();
    final ValueAnimator rollingBackAnim = ValueAnimator.ofFloat(1f, 0f);
    final GridDrawable gridDrawable = new GridDrawable();
    Drawable drawable;
    float lastAnimateValue = 1f;
    float offsetX;
    float offsetY;
    float scaleFactor = 1f;
    float aimScaleFactor = 1f;

    /** Where the photo is drawn, in view pixels. */
    private final RectF renderRect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;
    private LoadImageListener loadImageListener;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = detector.getScaleFactor();
                float width = renderRect.width() * scale;
                if (drawable == null || width > getWidth() * MAX_SCALE) {
                    return true;
                }
                scaleRender(scale, detector.getFocusX(), detector.getFocusY());
                invalidate();
                return true;
            }
        });
        rollingBackAnim.setDuration(ROLL_BACK_MS);
        rollingBackAnim.addUpdateListener(new CropScaleUpdateListener(this));
        rollingBackAnim.addListener(new CropRectAnimatorListener(this));
    }

    public LoadImageListener getLoadImageListener() {
        return loadImageListener;
    }

    public void setLoadImageListener(LoadImageListener loadImageListener) {
        this.loadImageListener = loadImageListener;
    }

    /** Loads the photo at imagePath (turned upright) off the main thread. */
    public void setImagePath(String imagePath) {
        if (loadImageListener != null) {
            loadImageListener.onLoading();
        }
        Observable.just(imagePath).flatMap(new PathToDrawableMapper<String, Drawable>(this, imagePath))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DrawableLoadConsumer<Drawable>(this), new LoadErrorConsumer<Throwable>(this));
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        if (drawable != null) {
            ValueAnimator fadeIn = ValueAnimator.ofFloat(0f, 1f).setDuration(FADE_IN_MS);
            fadeIn.addUpdateListener(new CropAlphaUpdateListener(this));
            fadeIn.start();
        }
        invalidate();
    }

    /** Fits the photo to fill the view, centred, and sizes the grid to the view. */
    void calculateHelperRect() {
        gridDrawable.setBounds(0, 0, getWidth(), getHeight());
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float scale = Math.max((float) getWidth() / drawable.getIntrinsicWidth(), (float) getHeight() / drawable.getIntrinsicHeight());
        float width = drawable.getIntrinsicWidth() * scale;
        float height = drawable.getIntrinsicHeight() * scale;
        renderRect.set((getWidth() - width) / 2, (getHeight() - height) / 2, (getWidth() + width) / 2, (getHeight() + height) / 2);
        invalidate();
    }

    Rect getRenderRect() {
        Rect rect = new Rect();
        renderRect.round(rect);
        return rect;
    }

    /** The x move still needed for the photo (after the roll-back scale) to reach the view's sides. */
    float calculateOffsetX() {
        float width = renderRect.width() * aimScaleFactor;
        float left = renderRect.centerX() - width / 2;
        if (left > 0) {
            return -left;
        }
        return left + width < getWidth() ? getWidth() - (left + width) : 0;
    }

    float calculateOffsetY() {
        float height = renderRect.height() * aimScaleFactor;
        float top = renderRect.centerY() - height / 2;
        if (top > 0) {
            return -top;
        }
        return top + height < getHeight() ? getHeight() - (top + height) : 0;
    }

    /** Removes the photo. */
    public void clearDrawable() {
        drawable = null;
        invalidate();
    }

    /** The part of the photo inside the view, made off the main thread. */
    public Observable<Bitmap> crop() {
        return Observable.create(new CropBitmapSubscriber(this))
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    private void scaleRender(float scale, float px, float py) {
        renderRect.set(px + (renderRect.left - px) * scale, py + (renderRect.top - py) * scale,
                px + (renderRect.right - px) * scale, py + (renderRect.bottom - py) * scale);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        calculateHelperRect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawable == null) {
            return;
        }
        if (offsetX != 0 || offsetY != 0 || scaleFactor != 1f) {
            // One step of the roll-back animation.
            scaleRender(scaleFactor, renderRect.centerX(), renderRect.centerY());
            renderRect.offset(offsetX, offsetY);
            offsetX = 0;
            offsetY = 0;
            scaleFactor = 1f;
        }
        Rect bounds = getRenderRect();
        drawable.setBounds(bounds);
        drawable.draw(canvas);
        gridDrawable.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (drawable == null) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (rollingBackAnim.isRunning()) {
                    rollingBackAnim.cancel();
                }
                gridDrawable.setAlpha(255);
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    renderRect.offset(event.getX() - lastX, event.getY() - lastY);
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                rollBack();
                break;
            default:
                break;
        }
        return true;
    }

    /** Springs the photo back so it covers the view again, fading the grid out. */
    private void rollBack() {
        float cover = Math.max((float) getWidth() / renderRect.width(), (float) getHeight() / renderRect.height());
        aimScaleFactor = Math.max(1f, cover);
        lastAnimateValue = 1f;
        rollingBackAnim.start();
    }

    public interface LoadImageListener {
        void onLoading();

        void onLoadFinish();
    }
}
