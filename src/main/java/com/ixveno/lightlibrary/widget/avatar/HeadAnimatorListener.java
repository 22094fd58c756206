/*
 * Drives a StatefulHeadView from animator callbacks. Cancelling clears its animating flag and
 * resets the head layout. Ending either resets the layout or, while learningActive is set, starts
 * scaleUpSet.
 */
package com.ixveno.lightlibrary.widget.avatar;

import android.animation.Animator;

class HeadAnimatorListener implements Animator.AnimatorListener {
    final StatefulHeadView headView;

    HeadAnimatorListener(StatefulHeadView statefulHeadView) {
        this.headView = statefulHeadView;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.headView.animating = false;
        this.headView.resetHeadLayout();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The flag is read only when the animation ends, so clearing it beforehand ends the
        // sequence here and does not start scaleUpSet.
        if (!this.headView.learningActive) {
            this.headView.resetHeadLayout();
        } else {
            this.headView.scaleUpSet.start();
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
