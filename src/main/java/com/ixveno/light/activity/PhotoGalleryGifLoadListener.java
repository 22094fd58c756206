/*
 * Glide listener for one GIF page of the photo gallery pager. Whether the load fails or succeeds,
 * it hides that page's progress bar and passes the PhotoView and its element name to the gallery
 * activity's setSharedElement. The shared-element step therefore runs in both cases.
 */
package com.ixveno.light.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixveno.lightlibrary.widget.photoview.PhotoView;

class PhotoGalleryGifLoadListener implements RequestListener<GifDrawable> {
    final PhotoGalleryActivity.PhotoPagerAdapter holder;
    final PhotoView photoView;
    final String elementName;
    final ProgressBar progressBar;

    PhotoGalleryGifLoadListener(final PhotoGalleryActivity.PhotoPagerAdapter adapter, final ProgressBar progressBar, final PhotoView photoView, final String elementName) {
        this.holder = adapter;
        this.progressBar = progressBar;
        this.photoView = photoView;
        this.elementName = elementName;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
        this.progressBar.setVisibility(View.GONE);
        this.holder.activity.setSharedElement(this.photoView, this.elementName);
        // Returning false leaves the event unconsumed under Glide's RequestListener contract, so
        // Glide still applies the error drawable or the loaded GIF to the target itself. The same
        // holds for the success callback below.
        return false;
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
        progressBar.setVisibility(View.GONE);
        this.holder.activity.setSharedElement(photoView, elementName);
        return false;
    }
}
