/*
 * Applies one frame of the crop view's scale animation, updating its offsets, scale factor and
 * grid alpha.
 */
package com.ixveno.light.vlog.widget.imagecrop;

import android.animation.ValueAnimator;

final class CropScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final CropImageView cropView;

    @Override
    public final void onAnimationUpdate(final ValueAnimator it) {
        final float value = Float.parseFloat(it.getAnimatedValue().toString());
        final float dlt = cropView.lastAnimateValue - value;
        // Each frame moves by the share of the remaining offset the value covered. From 1.0 to
        // 0.75, that is a quarter of it. lastAnimateValue must not be 0.
        cropView.offsetX = dlt * cropView.calculateOffsetX() / cropView.lastAnimateValue;
        cropView.offsetY = dlt * cropView.calculateOffsetY() / cropView.lastAnimateValue;
        // This is a per-frame ratio. With aimScaleFactor 2, a step from 1 to 0.5 gives
        // (1+1)/(1+0.5) ≈ 1.33.
        cropView.scaleFactor = (1.0f + (cropView.aimScaleFactor - 1.0f) * cropView.lastAnimateValue) / (1.0f + (cropView.aimScaleFactor - 1.0f) * value);
        cropView.invalidate();
        cropView.gridDrawable.setAlpha((int) (255 * value));
        cropView.lastAnimateValue = value;
    }

    CropScaleUpdateListener(final CropImageView cropView) {
        super();
        this.cropView = cropView;
    }
}
