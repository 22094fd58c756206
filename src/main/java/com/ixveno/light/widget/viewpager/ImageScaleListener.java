/*
 * Glide listener that rebuilds the item's image matrix when a drawable loads, so the image fits
 * the content box chosen by DynamicHeightItemView. A failed load, or a type of null or 0, leaves
 * the view untouched. Every return is false, so Glide still sets the drawable into the target.
 */
package com.ixveno.light.widget.viewpager;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.internal.Intrinsics;

public final class ImageScaleListener implements RequestListener<Drawable> {
    final DynamicHeightItemView itemView;

    ImageScaleListener(DynamicHeightItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if (itemView.getType() == null) {
            return false;
        } else if (itemView.getType() == 0) {
            return false;
        } else {
            // The view's existing matrix is reset and rebuilt, and scaling pivots at the top-left
            // corner; unlisted type codes end with an identity matrix.
            Matrix matrix = itemView.imageView.getImageMatrix();
            matrix.reset();
            if (itemView.getType() == 2) {
                if (resource == null) {
                    Intrinsics.throwNpe();
                }

                // Type 2 matches the drawable width to screen width; a zero intrinsic size skips
                // scaling to avoid dividing by zero.
                if (resource.getIntrinsicWidth() != 0) {
                    matrix.postScale((float) itemView.screenWidth / (float) resource.getIntrinsicWidth(), (float) itemView.screenWidth / (float) resource.getIntrinsicWidth(), 0.0F, 0.0F);
                }
            } else if (itemView.getType() == 1) {
                if (resource == null) {
                    Intrinsics.throwNpe();
                }

                // Type 1 matches the drawable height to the content height, e.g. 810 / 600 = 1.35.
                if (resource.getIntrinsicHeight() != 0) {
                    matrix.postScale((float) itemView.originContentHeight / (float) resource.getIntrinsicHeight(), (float) itemView.originContentHeight / (float) resource.getIntrinsicHeight(), 0.0F, 0.0F);
                }
            } else if (itemView.getType() == 3) {
                if (resource == null) {
                    Intrinsics.throwNpe();
                }

                if (resource.getIntrinsicHeight() != 0) {
                    matrix.postScale((float) itemView.originContentHeight / (float) resource.getIntrinsicHeight(), (float) itemView.originContentHeight / (float) resource.getIntrinsicHeight(), 0.0F, 0.0F);
                    // Type 3 centres the result; e.g. width 1080, content 1920 and a 900x1800
                    // drawable give a scale of 1.0667, a width of 960 and a shift of (1080 - 960)
                    // / 2 = 60 px.
                    matrix.postTranslate(((float) itemView.screenWidth - (float) resource.getIntrinsicWidth() * (float) itemView.originContentHeight / (float) resource.getIntrinsicHeight()) / (float) 2, 0.0F);
                }
            }

            // MATRIX mode is needed for the matrix to apply; for type 1 it replaces the
            // constructor's CENTER_CROP.
            itemView.imageView.setScaleType(ImageView.ScaleType.MATRIX);
            itemView.imageView.setImageMatrix(matrix);
            return false;
        }
    }
}
