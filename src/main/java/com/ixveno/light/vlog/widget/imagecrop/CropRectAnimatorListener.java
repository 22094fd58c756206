/*
 * Keeps the crop view's widgetRect in step with its layout bounds once an animation stops. Start
 * and repeat events are ignored.
 */
package com.ixveno.light.vlog.widget.imagecrop;

import android.animation.Animator;

public final class CropRectAnimatorListener implements Animator.AnimatorListener {

    final CropImageView cropView;

    @Override
    public void onAnimationRepeat(final Animator animator) {
        return;
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        cropView.widgetRect.set(cropView.getLeft(), cropView.getTop(), cropView.getRight(), cropView.getBottom());
    }

    @Override
    public void onAnimationCancel(final Animator animator) {
        // A cancel resets the rect exactly as an end does, so widgetRect matches the view bounds
        // however the animation finishes.
        cropView.widgetRect.set(cropView.getLeft(), cropView.getTop(), cropView.getRight(), cropView.getBottom());
    }

    @Override
    public void onAnimationStart(final Animator animator) {
        return;
    }

    CropRectAnimatorListener(final CropImageView cropView) {
        super();
        this.cropView = cropView;
    }
}
