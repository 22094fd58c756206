/*
 * Glide listener for one page of the photo gallery. On success or failure it hides that page's
 * progress bar, and on success it also switches the PhotoView to FIT_CENTER. Both callbacks return
 * false, so Glide still places the drawable or error image on the target itself.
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
 * 加载图片返回结果回调监听
 */
class PhotoViewLoadListener implements RequestListener<Drawable> {

    final PhotoGalleryActivity.PhotoPagerAdapter host;

    final ProgressBar progressBar;

    final PhotoView photoView;

    PhotoViewLoadListener(PhotoGalleryActivity.PhotoPagerAdapter host, ProgressBar progressBar, PhotoView photoView) {
        this.host = host;
        this.progressBar = progressBar;
        this.photoView = photoView;
    }

    @Override
    public boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
        progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        progressBar.setVisibility(View.GONE);
        // The scale type changes only once a resource exists; a failed load keeps the view's
        // earlier scale type.
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return false;
    }

}
