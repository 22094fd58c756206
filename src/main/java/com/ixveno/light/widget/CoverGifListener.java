/*
 * Glide listener for a GIF cover: once the animated image is ready, it hides the view's still
 * image, shows its GIF view and logs the video's GIF address. A failed load leaves both views as
 * they were.
 */
package com.ixveno.light.widget;

import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixveno.lightlibrary.bean.diary.VideoBO;

class CoverGifListener implements RequestListener<GifDrawable> {
    final VideoCoverView view;
    final VideoBO video;

    CoverGifListener(VideoCoverView view, VideoBO vo) {
        this.view = view;
        this.video = vo;
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
        // INVISIBLE rather than GONE keeps the still image's place in the layout while the GIF
        // shows.
        this.view.imageView.setVisibility(View.INVISIBLE);
        this.view.gifView.setVisibility(View.VISIBLE);
        Log.e("onResourceReady", "动图:" + this.video.getGifUrl());
        // Returning false lets Glide go on and deliver the GIF to the target itself.
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException error, Object model, Target<GifDrawable> target, boolean isFirstResource) {
        // False lets Glide pass the failure on to the target as usual.
        return false;
    }
}
