/*
 * Error handler for image loading. It only tells the load listener that loading finished, and
 * leaves the crop view's drawable untouched.
 */
package com.ixveno.light.vlog.widget.imagecrop;

final class LoadErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {

    final CropImageView cropView;

    @Override
    public final void accept(final Throwable it) {
        final CropImageView.LoadImageListener loadImageListener = cropView.getLoadImageListener();
        if (loadImageListener != null) {
            loadImageListener.onLoadFinish();
        }
    }

    LoadErrorConsumer(final CropImageView cropView) {
        super();
        this.cropView = cropView;
    }
}
