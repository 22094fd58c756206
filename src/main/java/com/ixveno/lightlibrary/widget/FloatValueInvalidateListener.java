/*
 * Copies each animated Float value into the circle view's scale and posts an invalidate so the
 * view redraws at that scale. The animator must produce Float values.
 */
package com.ixveno.lightlibrary.widget;

import android.animation.ValueAnimator;

class FloatValueInvalidateListener implements ValueAnimator.AnimatorUpdateListener {
    final CircleLineView circleView;

    FloatValueInvalidateListener(CircleLineView circleView) {
        this.circleView = circleView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        circleView.scale = (Float) animation.getAnimatedValue();
        circleView.postInvalidate();
    }
}
