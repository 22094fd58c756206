package com.ixveno.light.treehole.widget.bezierwave;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.FloatRange;

import com.ixveno.lightlibrary.util.DensityUtils;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.math.MathKt;

@Metadata(bv = {1, 0, 3}, d1 = {"\0J\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0007\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\n\u0018\0 .2\u00020\u0001:\u0001.B/\u0012\b\b\u0001\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\b\b\u0002\u0010\u0006\u001a\u00020\u0003\u0012\f\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\b\u00a2\u0006\u0002\u0010\nJ\u001e\u0010#\u001a\u00020\t2\u0006\u0010$\u001a\u00020%2\u0006\u0010&\u001a\u00020\u00052\u0006\u0010'\u001a\u00020\u0005J\u000e\u0010(\u001a\u00020\t2\u0006\u0010)\u001a\u00020\u0003J\u000e\u0010*\u001a\u00020\t2\u0006\u0010)\u001a\u00020\u0003J\u000e\u0010+\u001a\u00020\t2\u0006\u0010)\u001a\u00020\u0003J\u0006\u0010,\u001a\u00020\tJ\u0006\u0010-\u001a\u00020\tR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\fR\u0010\u0010\r\u001a\u0004\u0018\u00010\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0003X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0003X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u0003X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0011\u0010\u0006\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0013\u0010\fR\u0017\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\b\u00a2\u0006\b\n\0\u001a\u0004\b\u0014\u0010\u0015R\u000e\u0010\u0016\u001a\u00020\u0017X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0018\u001a\u00020\u0019X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u001a\u001a\u00020\u0017X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010\u001b\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001c\u0010\f\"\u0004\b\u001d\u0010\u001eR\u0010\u0010\u001f\u001a\u0004\u0018\u00010 X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b!\u0010\"\u00a8\u0006/"}, d2 = {"Lcom/ixveno/light/treehole/widget/bezierwave/BezierWave;", "", "alpha", "", "waveLength", "", "offsetY", "onInvalidate", "Lkotlin/Function0;", "", "(FIFLkotlin/jvm/functions/Function0;)V", "getAlpha", "()F", "animatorSet", "Landroid/animation/AnimatorSet;", "dy", "fadeOut", "lastOperation", "offset", "getOffsetY", "getOnInvalidate", "()Lkotlin/jvm/functions/Function0;", "paint", "Landroid/graphics/Paint;", "path", "Landroid/graphics/Path;", "pointPaint", "positionFloat", "getPositionFloat", "setPositionFloat", "(F)V", "waveAnimator", "Landroid/animation/ObjectAnimator;", "getWaveLength", "()I", "draw", "canvas", "Landroid/graphics/Canvas;", "w", "h", "setDy", "value", "setFadeOut", "setOffset", "startWave", "stopWave", "Companion", "app_csfRelease"}, k = 1, mv = {1, 1, 16})
public final class BezierWave {
    private final float alpha;
    private final int waveLength;
    private final float offsetY;
    private final Function0<Unit> onInvalidate;
    private float positionFloat = 0.75F;
    private float offset = 0.0F;
    private float dy;
    private float fadeOut = 1.0F;
    private final Paint pointPaint;
    private final Paint paint;
    private final Path path;
    ObjectAnimator waveAnimator;
    private AnimatorSet animatorSet;
    int lastOperation;
    public static final BezierWave.Companion Companion = new BezierWave.Companion(null);
    
    public final float getAlpha() {
        return alpha;
    }
    
    public final int getWaveLength() {
        return waveLength;
    }
    
    public final float getOffsetY() {
        return offsetY;
    }
    
    public final Function0<Unit> getOnInvalidate() {
        return onInvalidate;
    }
    
    public final float getPositionFloat() {
        return positionFloat;
    }
    
    public final void setPositionFloat(float p0) {
        positionFloat = p0;
    }
    
    public final void setOffset(float value) {
        offset = value;
        onInvalidate.invoke();
    }
    
    public final void setDy(float value) {
        dy = value;
        onInvalidate.invoke();
    }
    
    public final void setFadeOut(float value) {
        fadeOut = value;
        onInvalidate.invoke();
    }
    
    public final void draw(Canvas canvas, int w, int h) {
        paint.setAlpha((int) (alpha * 255));
        double waveRatio = w / waveLength;
        int waveCount = MathKt.roundToInt(waveRatio + 1.5);
        path.reset();
        path.moveTo(-waveLength + offset, positionFloat * h);
        // Each iteration draws one wave period as a crest and a trough.
        for (int i = 0; i < waveCount; i++) {
            path.quadTo(-waveLength * 3 / 4 + i * waveLength + offset, h * positionFloat + dy,
                    -waveLength / 2 + waveLength * i + offset, positionFloat * h);
            path.quadTo(-waveLength / 4 + i * waveLength + offset, h * positionFloat - dy,
                    waveLength * i + offset, positionFloat * h);
        }
        paint.setAlpha((int) (paint.getAlpha() * fadeOut));
        canvas.drawPath(path, paint);
    }
    
    public final void startWave() {
        AnimatorSet set = animatorSet;
        if (set != null) {
            set.cancel();
        }
        ObjectAnimator animator = waveAnimator;
        if (animator != null) {
            if (!animator.isRunning()) {
                if (dy != DensityUtils.dp2px(offsetY)) {
                    dy = DensityUtils.dp2px(offsetY);
                }
                if (fadeOut != 1.0F) {
                    fadeOut = 1.0F;
                }
                animator.start();
            }
            return;
        }
        waveAnimator = ObjectAnimator.ofFloat(this, "offset", new float[]{0.0F, waveLength});
        if (waveAnimator != null) {
            waveAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        }
        if (waveAnimator != null) {
            waveAnimator.setInterpolator(new LinearInterpolator());
        }
        if (waveAnimator != null) {
            waveAnimator.setDuration(2000L);
        }
        if (waveAnimator != null) {
            waveAnimator.start();
        }
        lastOperation = 1;
    }
    
    public final void stopWave() {
        AnimatorSet set = animatorSet;
        if (set != null) {
            if (!set.isRunning()) {
                set.start();
            }
            return;
        }
        ObjectAnimator dyAnimator = ObjectAnimator.ofFloat(this, "dy", new float[]{DensityUtils.dp2px(offsetY), 0.0F});
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(this, "fadeOut", new float[]{1.0F, 0.0F});
        animatorSet = new AnimatorSet();
        if (animatorSet != null) {
            animatorSet.setDuration(600L);
        }
        if (animatorSet != null) {
            animatorSet.setInterpolator(new DecelerateInterpolator());
        }
        if (animatorSet != null) {
            animatorSet.playTogether(dyAnimator, fadeAnimator);
        }
        if (animatorSet != null) {
            animatorSet.start();
        }
        if (animatorSet != null) {
            animatorSet.addListener(new WaveAnimatorListener(this));
        }
    }
    
    public static final int access$getLastOperation$p(BezierWave wave) {
        return wave.lastOperation;
    }
    
    public static final void access$setWaveAnimator$p(BezierWave wave, ObjectAnimator animator) {
        wave.waveAnimator = animator;
    }
    
    public BezierWave(@FloatRange(from = 0.0, to = 1.0)
    float alpha, int waveLength, float offsetY, Function0<Unit> onInvalidate) {
        super();
        this.alpha = alpha;
        this.waveLength = waveLength;
        this.offsetY = offsetY;
        this.onInvalidate = onInvalidate;
        lastOperation = -1;
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dy = DensityUtils.dp2px(offsetY);
        paint.setColor(Color.parseColor("#f7b626"));
        paint.setAlpha((int) (this.alpha * 255));
        paint.setStrokeWidth(DensityUtils.dp2px(2.0F));
        paint.setStyle(Paint.Style.STROKE);
        pointPaint.setColor(Color.RED);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setStrokeCap(Paint.Cap.ROUND);
        pointPaint.setStrokeWidth(10.0F);
        startWave();
    }
    
    // offsetY defaults to 60 when bit 4 of the mask is set.
    public BezierWave(float alpha, int waveLength, float offsetY, Function0 onInvalidate, int defaultMask, DefaultConstructorMarker marker) {
        this(alpha, waveLength, (defaultMask & 4) != 0 ? 60.0F : offsetY, onInvalidate);
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
