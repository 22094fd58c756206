/*
 * Glide listener for a video's static cover image. On success it shows the image over the gif view
 * and, for videos with a gif, asks the cover view to load the gif. On failure it hides both views.
 */
package com.ixveno.light.widget;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.ixveno.lightlibrary.bean.diary.ImageBO;
import com.ixveno.lightlibrary.bean.diary.VideoBO;

class ImageCoverLoadListener implements com.bumptech.glide.request.RequestListener<Drawable> {

    final VideoCoverView coverView;
    final ImageBO image;
    final VideoBO video;
    final Activity activity;


    ImageCoverLoadListener(VideoCoverView coverView, ImageBO image, VideoBO video, Activity activity) {
        this.coverView = coverView;
        this.image = image;
        this.video = video;
        this.activity = activity;
    }


    @Override
    public boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
        // Both views are hidden, so a failed cover shows nothing, and no gif load is started from
        // here.
        coverView.imageView.setVisibility(View.INVISIBLE);
        coverView.gifView.setVisibility(View.INVISIBLE);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        coverView.imageView.setVisibility(View.VISIBLE);
        coverView.gifView.setVisibility(View.INVISIBLE);
        Log.e("onResourceReady", "静图:" + image.getUrl());
        // Only videos flagged with a gif go on to load one; the others keep the static image as
        // their final cover.
        if (!video.isHasGif())
            return false;
        coverView.loadGif(activity, image, video);
        // Returning false in both callbacks lets Glide go on with the target as usual, setting the
        // image or its error drawable.
        return false;
    }

}
