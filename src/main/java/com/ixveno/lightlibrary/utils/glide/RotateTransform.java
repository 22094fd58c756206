/*
 * Rotates a bitmap by a fixed number of degrees as a Glide transformation. Equal angles compare
 * equal, hash alike and write the same disk cache key, so Glide can reuse results cached for the
 * same angle. Different angles get separate cache entries.
 */
package com.ixveno.lightlibrary.utils.glide;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Turns the image clockwise by the given degrees.
 */
public class RotateTransform extends BitmapTransformation {

    private static final String ID = "com.ixveno.lightlibrary.utils.glide.RotateTransform";

    private final float degrees;

    public RotateTransform(float degrees) {
        this.degrees = degrees;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Any multiple of 360, including 0 and -360, leaves the picture as it is, so the input
        // bitmap is returned and no copy is made.
        if (degrees % 360 == 0) {
            return toTransform;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The rotation runs over the whole bitmap with filtering on. At 90 degrees a 200×100 input
        // comes out 100×200, since the new bitmap is sized to the rotated bounds.
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RotateTransform && ((RotateTransform) o).degrees == degrees;
    }

    @Override
    public int hashCode() {
        // Uses the same degrees that equals compares, so equal transforms hash alike, as Glide's
        // memory cache needs.
        return ID.hashCode() * 31 + Float.floatToIntBits(degrees);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // The class ID is written first and then the 4 bytes of the float angle, so a 90-degree
        // result never shares a disk entry with a 180-degree one.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(degrees).array());
    }
}
