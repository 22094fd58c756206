/*
 * Fades a CropImageView by copying each animation frame's value into the view's alpha.
 */
package com.ixveno.light.vlog.widget.imagecrop;

import android.animation.ValueAnimator;

final class CropAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final CropImageView cropView;

    @Override
    public final void onAnimationUpdate(final ValueAnimator it) {
        // The value is read through its string form, so any numeric animated value is accepted.
        final float value = Float.parseFloat(it.getAnimatedValue().toString());
        cropView.setAlpha(value);
    }

    CropAlphaUpdateListener(final CropImageView cropView) {
        super();
        this.cropView = cropView;
    }
}
