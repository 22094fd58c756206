/*
 * Debounced tap handler for one page of the photo pager that closes the gallery. It reports this
 * page's position back when the activity asks for it, and otherwise goes back normally.
 */
package com.ixveno.light.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class PhotoViewClickListener extends NoDoubleClickListener {
    final PhotoGalleryActivity.PhotoPagerAdapter owner;
    /**
     * The position is fixed at construction, so each page's listener reports its own index.
     */
    final int position;

    PhotoViewClickListener(final PhotoGalleryActivity.PhotoPagerAdapter owner, final int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (this.owner.activity.needCallbackWithPosition) {
            this.owner.activity.finishWithPosition(position);
        } else {
            this.owner.activity.onBackPressed();
        }
    }
}
