/*
 * Glide listener for a gallery page that downloads a photo to a file. On success it hands the file
 * to the LargeImageView through a file decoder factory. In both outcomes it hides the page's
 * progress bar and registers the image view as a shared element under the given transition name.
 */
package com.ixveno.light.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixveno.lightlibrary.widget.largeImage.LargeImageView;
import com.ixveno.lightlibrary.widget.largeImage.factory.FileBitmapDecoderFactory;

import java.io.File;

class PhotoLoadListener implements RequestListener<File> {
    final LargeImageView imageView;
    final ProgressBar progressBar;
    final PhotoGalleryActivity.PhotoPagerAdapter owner;
    final String transitionName;

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
        this.progressBar.setVisibility(View.GONE);
        this.owner.activity.setSharedElement(this.imageView, this.transitionName);
        // Returning false lets Glide continue its normal failure handling.
        return false;
    }

    @Override
    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
        this.progressBar.setVisibility(View.GONE);
        this.imageView.setImage(new FileBitmapDecoderFactory(resource));
        this.owner.activity.setSharedElement(this.imageView, this.transitionName);
        // Returning false lets Glide also deliver the file to the request's target after this
        // listener has run.
        return false;
    }

    PhotoLoadListener(PhotoGalleryActivity.PhotoPagerAdapter photoPagerAdapter, ProgressBar progressBar, LargeImageView largeImageView, String str) {
        this.owner = photoPagerAdapter;
        this.progressBar = progressBar;
        this.imageView = largeImageView;
        this.transitionName = str;
    }
}
