package com.ixveno.light.vlog.widget.imagecrop;

import android.graphics.drawable.Drawable;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import com.ixveno.lightlibrary.util.ImageUtils;

/**
 * Emits one Drawable read from owner.imagePath with its orientation corrected; it calls only
 * onNext.
 */
final class DrawableSource<T> implements ObservableSource<Drawable> {

    final PathToDrawableMapper owner;

    @Override
    public final void subscribe(final Observer<? super Drawable> it) {
        final Drawable drawable = ImageUtils.convertBitmap2Drawable(owner.cropView.getContext(), ImageUtils.getOrientationFixedBitmap(owner.imagePath));
        it.onNext(drawable);
    }

    DrawableSource(final PathToDrawableMapper owner) {
        super();
        this.owner = owner;
    }
}
