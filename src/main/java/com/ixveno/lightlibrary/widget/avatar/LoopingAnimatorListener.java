/*
 * Keeps a StatefulHeadView animation going in rounds. Start marks the view as animating, and
 * cancel clears that flag and resets the head layout. End either resets the layout or, while
 * learningActive holds, posts a StartAnimatorRunnable to the main thread that restarts
 * scaleDownSet.
 */
package com.ixveno.lightlibrary.widget.avatar;

import android.animation.Animator;

import com.ixveno.lightlibrary.util.MainThreadUtils;

class LoopingAnimatorListener implements Animator.AnimatorListener {
    final StatefulHeadView headView;

    LoopingAnimatorListener(StatefulHeadView statefulHeadView) {
        this.headView = statefulHeadView;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.headView.animating = false;
        this.headView.resetHeadLayout();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (!this.headView.learningActive) {
            this.headView.resetHeadLayout();
        } else {
            // The runnable is posted rather than run now, which leaves a 200 ms gap before the
            // next round starts.
            MainThreadUtils.postDelayed(new StartAnimatorRunnable(this), 200L);
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.headView.animating = true;
    }
}
