/*
 * Reads the image synchronously on the subscribing thread and never calls onComplete.
 */
package com.ixveno.light.vlog.widget.imagecrop;

import android.graphics.drawable.Drawable;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.Exceptions;

import com.ixveno.lightlibrary.util.ImageUtils;

/**
 * Emits one Drawable read from owner.imagePath with its orientation corrected; it calls
 * onSubscribe, then onNext, or onError if reading the image fails.
 */
final class DrawableSource<T> implements ObservableSource<Drawable> {

    final PathToDrawableMapper owner;

    @Override
    public final void subscribe(final Observer<? super Drawable> it) {
        // The empty disposable lets the observer cancel. Its state is checked before each
        // emission, so a disposed observer receives nothing.
        final Disposable d = Disposables.empty();
        it.onSubscribe(d);
        final Drawable drawable;
        try {
            drawable = ImageUtils.convertBitmap2Drawable(owner.cropView.getContext(), ImageUtils.getOrientationFixedBitmap(owner.imagePath));
        } catch (Throwable e) {
            // Fatal errors such as VirtualMachineError are rethrown here instead of being
            // delivered to onError.
            Exceptions.throwIfFatal(e);
            if (!d.isDisposed()) {
                it.onError(e);
            }
            return;
        }
        if (!d.isDisposed()) {
            it.onNext(drawable);
        }
    }

    DrawableSource(final PathToDrawableMapper owner) {
        super();
        this.owner = owner;
    }
}
