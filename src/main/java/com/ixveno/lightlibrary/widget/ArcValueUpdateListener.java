/*
 * Copies each animated Integer value into the circle view's alpha without asking for a redraw, so
 * the change shows only when something else invalidates the view.
 */
package com.ixveno.lightlibrary.widget;

import android.animation.ValueAnimator;

class ArcValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CircleLineView circleView;

    ArcValueUpdateListener(CircleLineView circleView) {
        this.circleView = circleView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        circleView.alpha = (Integer) animation.getAnimatedValue();
    }
}
