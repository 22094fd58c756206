/*
 * Draws picker media with Glide: thumbnails as cropped squares, previews scaled whole to fit the
 * view.
 */
package com.ixveno.light.matisse;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads the picker's thumbnails and previews with Glide.
 */
public class ImageLoaderEngine {

    public void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri) {
        // Decodes at resize by resize and crops the middle, so every grid cell is filled.
        Glide.with(context).load(uri).override(resize, resize).centerCrop().into(imageView);
    }

    public void loadImage(Context context, ImageView imageView, Uri uri) {
        Glide.with(context).load(uri).fitCenter().into(imageView);
    }
}
