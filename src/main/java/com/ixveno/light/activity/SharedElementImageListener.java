/*
 * Glide listener for the gallery page that takes part in the shared-element transition. On success
 * and on failure it hides the progress bar and passes the PhotoView and transition name to the
 * gallery activity's setSharedElement, so the transition gets its view even when the image fails.
 * On success it also sets FIT_CENTER. Returning false leaves Glide to set the drawable or error
 * image on the target.
 */
package com.ixveno.light.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.ixveno.lightlibrary.widget.photoview.PhotoView;

/**
 * 共享元素，加载图片返回结果回调监听
 */
class SharedElementImageListener implements RequestListener<Drawable> {

    final PhotoGalleryActivity.PhotoPagerAdapter host;

    final ProgressBar progressBar;

    final PhotoView photoView;

    final String transitionName;

    SharedElementImageListener(PhotoGalleryActivity.PhotoPagerAdapter host, ProgressBar progressBar, PhotoView photoView, String transitionName) {
        this.host = host;
        this.progressBar = progressBar;
        this.photoView = photoView;
        this.transitionName = transitionName;
    }

    @Override
    public boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
        progressBar.setVisibility(View.GONE);
        // Called on failure as well, so the transition is never left without its view.
        host.activity.setSharedElement(this.photoView, transitionName);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        progressBar.setVisibility(View.GONE);
        host.activity.setSharedElement(photoView, transitionName);
        // Runs after setSharedElement; a failed load keeps the earlier scale type.
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return false;
    }

}
