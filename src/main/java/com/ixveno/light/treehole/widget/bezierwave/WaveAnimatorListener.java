package com.ixveno.light.treehole.widget.bezierwave;

import android.animation.Animator;
import android.animation.ObjectAnimator;

/**
 * Once a wave has flattened and faded out, stops its scrolling so it costs nothing until the next
 * start.
 */
final class WaveAnimatorListener implements Animator.AnimatorListener {
    private final BezierWave wave;

    WaveAnimatorListener(BezierWave wave) {
        this.wave = wave;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ObjectAnimator scroll = wave.waveAnimator;
        if (scroll != null) {
            scroll.cancel();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
