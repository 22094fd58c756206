/*
 * Writes each animated float into the line view's radiusScale and posts a redraw, so the ring's
 * drawn radius follows the animator frame by frame.
 */
package com.ixveno.lightlibrary.widget.avatar;

import android.animation.ValueAnimator;

class RadiusUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final CircleLineView target;

	RadiusUpdateListener(CircleLineView target) {
		this.target = target;
	}

	public void onAnimationUpdate(ValueAnimator animation) {
		// 更新缩放比例并重绘
		target.radiusScale = (Float) animation.getAnimatedValue();
		target.postInvalidate();
	}
}
