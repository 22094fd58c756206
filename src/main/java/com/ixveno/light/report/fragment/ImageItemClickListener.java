/*
 * Handles taps in the report image grid. A position at or past the stored images opens the picker;
 * any other position opens PhotoGalleryActivity on the tapped image.
 */
package com.ixveno.light.report.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.activity.PhotoGalleryActivity;
import com.ixveno.light.bean.PhotoGalleryBO;
import com.ixveno.light.matisse.internal.entity.Item;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

final class ImageItemClickListener implements OnItemClickListener {
    final ReportImageFragment fragment;

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?>
                                          adapter, View view, int position) {
        // For example, with 2 images, position 2 is not below the data size, so the picker opens
        // with request code 0.
        if (position >= this.fragment.getMAdAdapter().getData().size()) {
            ReportImageFragment.access$gotoGallery(this.fragment, 0);
        } else {
            List<Item> data = this.fragment.getMAdAdapter().getData();
            // The list is sized to the data count. Each image is converted through its real path
            // so the gallery can load it.
            ArrayList<PhotoGalleryBO> galleryList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
            for (Item it : data) {
                PhotoGalleryBO photoGalleryBO = new PhotoGalleryBO();
                photoGalleryBO.setImageUrl(it.getRealPath(this.fragment.activity));
                galleryList.add(photoGalleryBO);
            }
            // The full list is passed together with the tapped position, so the gallery can start
            // on that image and page through the rest.
            this.fragment.startActivity((new Intent(this.fragment.activity, PhotoGalleryActivity.class)).putExtra("SELECTED_IMAGES_LIST", galleryList).putExtra("HAS_CLICK_POSITION", position));
        }

    }


    ImageItemClickListener(ReportImageFragment fragment) {
        this.fragment = fragment;
    }
}
