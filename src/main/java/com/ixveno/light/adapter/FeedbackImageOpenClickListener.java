/*
 * Opens the photo gallery screen for a tapped feedback image. It passes the adapter's full gallery
 * list, the tapped position and the class name of the launching context.
 */
package com.ixveno.light.adapter;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.activity.PhotoGalleryActivity;
import com.ixveno.light.bean.ImageItem;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.StringUtils;

class FeedbackImageOpenClickListener extends NoDoubleClickListener {
    final FeedbackImagesAdapter adapter;
    final ImageItem item;
    final int position;

    FeedbackImageOpenClickListener(FeedbackImagesAdapter feedbackImagesAdapter, ImageItem imageItem, int i) {
        this.adapter = feedbackImagesAdapter;
        this.item = imageItem;
        this.position = i;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // An item with an empty image path does nothing on tap, so a slot without a picture does
        // not open the gallery.
        if (!StringUtils.isEmpty(this.item.getImagePath())) {
            Intent intent = new Intent();
            intent.putExtra("SELECTED_IMAGES_LIST", this.adapter.photoGalleryList);
            intent.putExtra("HAS_CLICK_POSITION", this.position);
            // The gallery gets the context class's canonical name as its parent screen.
            intent.putExtra("PARENT_ACTIVITY", this.adapter.context.getClass().getCanonicalName());
            intent.setClass(this.adapter.context, PhotoGalleryActivity.class);
            this.adapter.context.startActivity(intent);
        }
    }
}
