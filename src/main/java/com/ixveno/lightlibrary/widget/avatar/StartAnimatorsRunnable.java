/*
 * Restarts the radius-scale and fade-in animators of the line view held by the given
 * AlphaOutAnimatorListener; both must already exist from CircleLineView.start().
 */
package com.ixveno.lightlibrary.widget.avatar;

class StartAnimatorsRunnable implements Runnable {
	final AlphaOutAnimatorListener owner;

	StartAnimatorsRunnable(AlphaOutAnimatorListener owner) {
		this.owner = owner;
	}

	public void run() {
		owner.lineView.radiusAnimator.start();
		owner.lineView.alphaInAnimator.start();
	}
}
