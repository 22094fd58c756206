/*
 * Closes the photo gallery on a single tap: when the activity asks for a position callback it
 * finishes through finishWithPosition with this page's index, otherwise it performs a normal back
 * press.
 */
package com.ixveno.light.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class PhotoGalleryClickListener extends NoDoubleClickListener {
    final int position;
    final PhotoGalleryActivity.PhotoPagerAdapter owner;

    @Override
    public void onNoDoubleClick(View v) {
        if (this.owner.activity.needCallbackWithPosition) {
            this.owner.activity.finishWithPosition(this.position);
        } else {
            this.owner.activity.onBackPressed();
        }
    }

    PhotoGalleryClickListener(PhotoGalleryActivity.PhotoPagerAdapter photoPagerAdapter, int i) {
        this.owner = photoPagerAdapter;
        this.position = i;
    }
}
