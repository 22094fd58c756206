/*
 * Centre-crops a bitmap to the requested target size and then rounds its corners, as a Glide
 * transformation. The radius is fixed when the transform is built, and it drives equality, the
 * hash and the disk cache key. Glide can therefore tell transforms with different radii apart in
 * both caches.
 */
package com.ixveno.lightlibrary.utils.glide;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Centre-crops the image to the target and rounds its corners by a radius in pixels.
 */
public class RoundedCornersTransform extends BitmapTransformation {

    private static final String ID = "com.ixveno.lightlibrary.utils.glide.RoundedCornersTransform";

    private final int radius;

    public RoundedCornersTransform(float radius) {
        // The fraction is dropped and the result is at least 1. For example, 12.7f becomes 12,
        // while 0.5f and negative values become 1.
        this.radius = Math.max(1, (int) radius);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first means the rounded corners land on the corners of the target rather than
        // of the source image.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform && ((RoundedCornersTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Follows the truncated int radius, so 12.2f and 12.9f give equal transforms and share
        // cache entries.
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // Writes the class ID, then the radius as a 4-byte int.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
