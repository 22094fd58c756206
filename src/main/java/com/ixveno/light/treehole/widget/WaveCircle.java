/*
 * Animates one expanding ring: the constructor starts a 5 s linear animator on factor from 0.3 to
 * 1.3, growing the radius from startRadius to maxRadius, and a fade of alpha from 0.5 to 0.01 that
 * is cancelled when the factor animator ends. The owner calls draw each frame; the factor animator
 * also gets a WaveAnimatorListener for this ring.
 */
package com.ixveno.light.treehole.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.animation.LinearInterpolator;

import com.ixveno.lightlibrary.util.DensityUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WaveCircle {
    private final PointF centerPoint;
    private final int maxWidth;
    private final Function1<WaveCircle, Unit> onEnd;
    private final int color;
    private float alpha;
    private float startRadius;
    private int maxRadius;
    private float radius;
    private final Paint paint;
    private float factor;
    private ObjectAnimator animator;

    public WaveCircle(PointF centerPoint, int maxWidth, Function1<? super WaveCircle, Unit> onEnd) {
        Intrinsics.checkParameterIsNotNull(centerPoint, "centerPoint");
        Intrinsics.checkParameterIsNotNull(onEnd, "onEnd");
        this.centerPoint = centerPoint;
        this.maxWidth = maxWidth;
        this.onEnd = (Function1<WaveCircle, Unit>)onEnd;
        this.color = Color.parseColor("#ffffff");
        this.alpha = 1.0F;
        this.startRadius = DensityUtils.dp2px(47.5F);
        // maxWidth is used as the final radius; WaveSpawner passes half the view's width.
        this.maxRadius = this.maxWidth;
        this.radius = this.startRadius;
        this.paint = new Paint(1);
        this.factor = 1.0F;
        // Starting before the paint is set up works because only draw reads the paint.
        this.startWave();
        this.paint.setColor(this.color);
        this.paint.setStrokeWidth(DensityUtils.dp2px(1.0F));
        this.paint.setStyle(Paint.Style.STROKE);
    }

    public final void draw(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        // Example: alpha 0.5 gives 127 of 255.
        this.paint.setAlpha((int)(255.0F * this.alpha));
        canvas.drawCircle(this.centerPoint.x, this.centerPoint.y, this.radius, this.paint);
    }

    public final PointF getCenterPoint() {
        return this.centerPoint;
    }

    public final int getMaxWidth() {
        return this.maxWidth;
    }

    public final Function1<WaveCircle, Unit> getOnEnd() {
        return this.onEnd;
    }

    /**
     * Called by the alpha ObjectAnimator through the property name "alpha", so renaming it stops
     * the fade.
     */
    public final void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    /**
     * Called by the animator as property "factor"; subtracting 0.3 maps 0.3..1.3 onto the radius
     * span, e.g. startRadius 142.5, maxRadius 540 and factor 0.8 give 142.5 + 397.5 * 0.5 =
     * 341.25.
     */
    public final void setFactor(float factor) {
        this.factor = factor;
        this.radius = this.startRadius + (this.maxRadius - this.startRadius) * (this.factor - 0.3F);
    }

    public final void startWave() {
        // A still-running animator makes the call return early, so repeat calls don't stack waves.
        if(this.animator != null) {
            ObjectAnimator current = this.animator;
            Boolean isRunning = current != null?Boolean.valueOf(current.isRunning()):null;
            if(isRunning == null) {
                Intrinsics.throwNpe();
            }

            if(isRunning.booleanValue()) {
                return;
            }
        }

        this.animator = ObjectAnimator.ofFloat(this, "factor", new float[]{0.3F, 1.3F});
        ObjectAnimator factorAnim = this.animator;
        if(factorAnim != null) {
            factorAnim.setDuration(5000L);
        }

        factorAnim = this.animator;
        if(factorAnim != null) {
            factorAnim.setInterpolator(new LinearInterpolator());
        }

        factorAnim = this.animator;
        if(factorAnim != null) {
            factorAnim.addListener(new WaveAnimatorListener(this));
        }

        factorAnim = this.animator;
        if(factorAnim != null) {
            factorAnim.start();
        }

        final ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(this, "alpha", new float[]{0.5F, 0.01F}).setDuration(5000L);
        Intrinsics.checkExpressionValueIsNotNull(alphaAnim, "alphaAnim");
        // Repeats the fade from 0.5 to 0.01 until the factor animator ends, which cancels it.
        alphaAnim.setRepeatCount(ValueAnimator.INFINITE);
        alphaAnim.start();
        ObjectAnimator waveAnim = this.animator;
        if(waveAnim != null) {
            // Each call past that check creates its own alpha animator, which this listener
            // cancels.
            waveAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    alphaAnim.cancel();
                }
            });
        }
    }
}
