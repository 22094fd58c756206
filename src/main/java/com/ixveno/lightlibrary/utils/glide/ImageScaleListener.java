/*
 * Chooses how a thumbnail sits in its ImageView once Glide has decoded it; it is attached to the
 * load as a request listener. When the image size was unknown beforehand, the height-to-width
 * ratio picks centre-crop or MATRIX mode. A view left in MATRIX mode then gets a uniform scale
 * that makes the image exactly as wide as the view. Both callbacks return false, so Glide still
 * puts the result on its target itself.
 */
package com.ixveno.lightlibrary.utils.glide;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Fits a loaded thumbnail to its view: when the image size was not known before loading
 * (isDefaultStyle), images up to 16:9 tall are centre-cropped and taller ones shown from the top;
 * a top-aligned image is scaled to the view's width.
 */
final class ImageScaleListener implements RequestListener<Drawable> {

    private final boolean isDefaultStyle;
    private final ImageView imageView;
    private final int width;

    ImageScaleListener(boolean isDefaultStyle, ImageView imageView, int width, int height) {
        this.isDefaultStyle = isDefaultStyle;
        this.imageView = imageView;
        this.width = width;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        int drawableWidth = resource.getIntrinsicWidth();
        int drawableHeight = resource.getIntrinsicHeight();
        // Drawables without an intrinsic size, such as plain colours that report -1, give no
        // ratio, so the view keeps its current scale type.
        if (drawableWidth <= 0 || drawableHeight <= 0) {
            return false;
        }
        if (isDefaultStyle) {
            // For example, 1080×1600 gives 1.48, which is under 16/9, so the image is
            // centre-cropped, while 1080×2400 gives 2.22 and switches the view to MATRIX.
            imageView.setScaleType((float) drawableHeight / drawableWidth <= 16f / 9f
                    ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.MATRIX);
        }
        if (imageView.getScaleType() == ImageView.ScaleType.MATRIX) {
            // An unlaid-out view reports zero width, so the width passed to the constructor stands
            // in.
            int viewWidth = imageView.getWidth() > 0 ? imageView.getWidth() : width;
            // A 540 px view and a 1080 px image give 0.5 on both axes. With no translation the
            // image starts at the top-left, and whatever falls below the view is cut off.
            float scale = (float) viewWidth / drawableWidth;
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            imageView.setImageMatrix(matrix);
        }
        return false;
    }
}
