/*
 * Handles a successful image load. It notifies the load listener, installs the drawable in the
 * crop view, and recomputes the view's helper rects.
 */
package com.ixveno.light.vlog.widget.imagecrop;

import android.graphics.drawable.Drawable;

final class DrawableLoadConsumer<T> implements io.reactivex.functions.Consumer<Drawable> {

    final CropImageView cropView;

    @Override
    public final void accept(final Drawable drawable) {
        final CropImageView.LoadImageListener loadImageListener = cropView.getLoadImageListener();
        if (loadImageListener != null) {
            loadImageListener.onLoadFinish();
        }
        cropView.setDrawable(drawable);
        // This runs after setDrawable so the rects are derived from the new drawable.
        cropView.calculateHelperRect();
    }

    DrawableLoadConsumer(final CropImageView cropView) {
        super();
        this.cropView = cropView;
    }
}
