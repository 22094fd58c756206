/*
 * Glide transformation that circle-crops the image through TransformationUtils and then strokes a
 * ring onto the cropped bitmap in place. Equals, hashCode and the disk cache key all depend on the
 * border width and colour. Transforms with equal settings therefore share cached results.
 */
package com.ixveno.lightlibrary.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops the image to a circle with a ring of borderWidth pixels in borderColor around it.
 */
public class CircleCropTransform extends BitmapTransformation {

    private static final String ID = "com.ixveno.lightlibrary.utils.glide.CircleCropTransform";

    private final int borderWidth;
    private final int borderColor;

    public CircleCropTransform(Context context, int borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        // A width of zero or less skips the ring and returns the plain crop.
        if (borderWidth <= 0) {
            return circle;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(borderColor);
        // A stroke is centred on its path, so the radius is pulled in by half the width. A 100 px
        // crop with width 4 gives radius 48, and the ring covers 46 to 50.
        float radius = (Math.min(circle.getWidth(), circle.getHeight()) - borderWidth) / 2f;
        new Canvas(circle).drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, radius, paint);
        return circle;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleCropTransform && ((CircleCropTransform) o).borderWidth == borderWidth
                && ((CircleCropTransform) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        // Mixes the id's hash with both fields, the same values equals compares.
        return (ID.hashCode() * 31 + borderWidth) * 31 + borderColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // Eight bytes hold the two ints, width first, after the UTF-8 id.
        messageDigest.update(ByteBuffer.allocate(8).putInt(borderWidth).putInt(borderColor).array());
    }
}
