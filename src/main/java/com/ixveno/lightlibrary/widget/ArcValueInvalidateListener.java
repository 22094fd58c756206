/*
 * Copies each animated Integer value into the circle view's alpha and posts an invalidate, so the
 * view redraws each frame. The animator must produce Integer values or the cast throws.
 */
package com.ixveno.lightlibrary.widget;

import android.animation.ValueAnimator;

class ArcValueInvalidateListener implements ValueAnimator.AnimatorUpdateListener {
    final CircleLineView circleView;

    ArcValueInvalidateListener(CircleLineView circleView) {
        this.circleView = circleView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        circleView.alpha = (Integer) animation.getAnimatedValue();
        circleView.postInvalidate();
    }
}
