/*
 * Glide listener for a video's animated cover. It swaps which of the cover view's two image views
 * is visible once the gif load ends. Both callbacks return false, so Glide still handles the
 * target as usual.
 */
package com.ixveno.light.widget;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.ixveno.lightlibrary.bean.diary.VideoBO;

class GifCoverLoadListener  implements com.bumptech.glide.request.RequestListener<Drawable> {


    final VideoCoverView coverView;

    final VideoBO video;

    GifCoverLoadListener(VideoCoverView coverView, VideoBO video) {
        this.coverView = coverView;
        this.video = video;
    }


    @Override
    public boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
        // Only the gif view is hidden; the static image keeps the visibility it had, so it stays
        // as the cover.
        coverView.gifView.setVisibility(View.INVISIBLE);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // The static image is hidden only once the gif is ready, so it stays on screen while the
        // gif loads.
        coverView.imageView.setVisibility(View.INVISIBLE);
        coverView.gifView.setVisibility(View.VISIBLE);
        Log.e("onResourceReady", "动图:" + video.getGifUrl());
        return false;
    }
}
