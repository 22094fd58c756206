/*
 * Renders the part of the crop view's drawable that lies inside the view's bounds into a new
 * ARGB_8888 bitmap and emits it. A running roll-back animation is cancelled first.
 */
package com.ixveno.light.vlog.widget.imagecrop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class CropBitmapSubscriber implements ObservableOnSubscribe<Bitmap> {

    final CropImageView cropView;

    @Override
    public final void subscribe(final ObservableEmitter<Bitmap> it) {
        if (cropView.rollingBackAnim.isRunning()) {
            cropView.rollingBackAnim.cancel();
        }
        cropView.widgetRect.set(cropView.getLeft(), cropView.getTop(), cropView.getRight(), cropView.getBottom());
        // This clips the view bounds to the render rect. If the two do not overlap, Rect.intersect
        // leaves widgetRect unchanged.
        cropView.widgetRect.intersect(cropView.getRenderRect());
        final int width = cropView.widgetRect.width();
        final int height = cropView.widgetRect.height();
        final Matrix matrix = new Matrix();
        // Shifting by the negative rect origin maps widgetRect's top-left corner to the bitmap's
        // (0,0). For example, a rect starting at (40,100) puts drawable point (40,100) at pixel
        // (0,0).
        matrix.postTranslate((float) (-cropView.widgetRect.left), (float) (-cropView.widgetRect.top));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.concat(matrix);
        // Without a drawable, the new bitmap stays fully transparent.
        if (cropView.drawable != null) {
            cropView.drawable.draw(canvas);
        }
        it.onNext(bitmap);
    }

    CropBitmapSubscriber(final CropImageView cropView) {
        super();
        this.cropView = cropView;
    }
}
