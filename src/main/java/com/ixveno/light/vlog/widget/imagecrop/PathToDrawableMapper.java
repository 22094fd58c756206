/*
 * Maps each emitted path to a DrawableSource that loads the image for this mapper.
 */
package com.ixveno.light.vlog.widget.imagecrop;

import android.graphics.drawable.Drawable;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class PathToDrawableMapper<T, R> implements Function {

    final CropImageView cropView;

    final String imagePath;

    @Override
    public Object apply(Object value) {
        // A raw Function bridge: a value that is not a String fails the cast.
        return apply((String) value);
    }

    /**
     * The incoming string is ignored; the source reads the imagePath stored at construction.
     */
    public final ObservableSource<Drawable> apply(final String it) {
        return new DrawableSource<Object>(this);
    }

    PathToDrawableMapper(final CropImageView cropView, final String imagePath) {
        super();
        this.cropView = cropView;
        this.imagePath = imagePath;
    }
}
