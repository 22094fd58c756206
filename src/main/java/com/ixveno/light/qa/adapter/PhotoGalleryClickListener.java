/*
 * Opens the full-screen photo gallery at the tapped image, building the gallery list from the
 * image adapter's URL data on the first tap and caching it on that adapter for later taps.
 */
package com.ixveno.light.qa.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.activity.PhotoGalleryActivity;
import com.ixveno.light.bean.PhotoGalleryBO;

import java.util.ArrayList;

final class PhotoGalleryClickListener implements OnItemClickListener {
    final QaDetailAdapter.ImageAdapter adapter;

    PhotoGalleryClickListener(QaDetailAdapter.ImageAdapter imageAdapter) {
        this.adapter = imageAdapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Build the gallery list from the image urls once and reuse it
        if (this.adapter.photos == null) {
            ArrayList<PhotoGalleryBO> photos = new ArrayList<>();
            for (String url : this.adapter.getData()) {
                PhotoGalleryBO photo = new PhotoGalleryBO();
                photo.setImageUrl(url);
                photos.add(photo);
            }

            // Stored on the image adapter, so later taps reuse this list as long as the field
            // stays non-null.
            this.adapter.photos = photos;
        }

        // The position passes through unchanged because each URL became one gallery entry in the
        // same order.
        PhotoGalleryActivity.launch(this.adapter.getContext(), this.adapter.photos, position);
    }
}
