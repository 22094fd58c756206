/*
 * Animation update listener that copies the animator's current int value into the line view's
 * alpha and then posts a redraw, so a fade shows frame by frame.
 */
package com.ixveno.lightlibrary.widget.avatar;

import android.animation.ValueAnimator;

class AlphaInvalidateListener implements ValueAnimator.AnimatorUpdateListener {
	final CircleLineView target;

	AlphaInvalidateListener(CircleLineView target) {
		this.target = target;
	}

	public void onAnimationUpdate(ValueAnimator animation) {
		// 颜色渐变到隐藏
		target.alpha = (Integer) animation.getAnimatedValue();
		target.postInvalidate();
	}
}
