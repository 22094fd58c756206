/*
 * Double-tap listener for a gallery page's LargeImageView that returns false for every double tap,
 * reporting the event as not handled.
 */
package com.ixveno.light.activity;

import android.view.MotionEvent;

import com.ixveno.lightlibrary.widget.largeImage.LargeImageView;

class PhotoDoubleClickListener implements LargeImageView.OnDoubleClickListener {
    final PhotoGalleryActivity.PhotoPagerAdapter owner;

    @Override
    public boolean onDoubleClick(LargeImageView view, MotionEvent e) {
        return false;
    }

    PhotoDoubleClickListener(PhotoGalleryActivity.PhotoPagerAdapter photoPagerAdapter) {
        this.owner = photoPagerAdapter;
    }
}
