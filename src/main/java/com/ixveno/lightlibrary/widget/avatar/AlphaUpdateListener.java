/*
 * Copies each animated int into the line view's alpha without requesting a redraw; the value
 * appears on the next draw, which RadiusUpdateListener posts while both run from
 * CircleLineView.start().
 */
package com.ixveno.lightlibrary.widget.avatar;

import android.animation.ValueAnimator;

class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final CircleLineView target;

	AlphaUpdateListener(CircleLineView target) {
		this.target = target;
	}

	public void onAnimationUpdate(ValueAnimator animation) {
		// 颜色渐变到显示
		target.alpha = (Integer) animation.getAnimatedValue();
	}
}
