/*
 * Glide transformation that scales an image to cover the target, centres it horizontally and pins
 * it to the top. It has no settings, so every instance is equal and shares one cache key.
 */
package com.ixveno.lightlibrary.utils.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Scales the image to fill the target and keeps its top part, so tall images show their start
 * rather than their middle.
 */
public class FitStartTransform extends BitmapTransformation {

    private static final String ID = "com.ixveno.lightlibrary.utils.glide.FitStartTransform";

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // An image already at the target size is returned as is, and no pooled bitmap is taken.
        if (toTransform.getWidth() == outWidth && toTransform.getHeight() == outHeight) {
            return toTransform;
        }
        // The larger ratio covers both sides. For 200x400 into 100x100 the scale is 0.5, giving
        // 100x200, of which the top 100 rows show.
        float scale = Math.max((float) outWidth / toTransform.getWidth(), (float) outHeight / toTransform.getHeight());
        // Only horizontal overflow is centred. 400x200 into 100x100 scales to 200x100, giving dx
        // -50; the vertical offset stays 0.
        float dx = (outWidth - toTransform.getWidth() * scale) / 2f;
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(dx, 0);
        // Falls back to ARGB_8888 when the source reports no config.
        Bitmap result = pool.get(outWidth, outHeight, toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(toTransform, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FitStartTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
    }
}
