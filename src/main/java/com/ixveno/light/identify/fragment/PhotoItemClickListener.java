/*
 * Handles taps on the personal fragment's upload grid: a tap past the last image opens the picker
 * for the remaining slots, and a tap on an existing image opens the photo gallery with every
 * image's URL and the tapped position.
 */
package com.ixveno.light.identify.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.activity.PhotoGalleryActivity;
import com.ixveno.light.bean.PhotoGalleryBO;
import com.ixveno.light.identify.bean.IdentifyImageBO;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

final class PhotoItemClickListener implements OnItemClickListener {
    final PersonalFragment fragment;

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> ignored, View view, int position) {
        // A position at or beyond the data size counts as the add slot, and the picker limit is 9
        // minus the current count, so 4 images allow 5 more; request code 4096 is the one
        // PersonalFragment.onActivityResult handles for picked images.
        if (position >= this.fragment.getImgAdapter().getData().size()) {
            this.fragment.openImagePicker(9 - this.fragment.getImgAdapter().getData().size(), 4096);
        } else {
            Iterable images = this.fragment.getImgAdapter().getData();
            // Each image's URL is wrapped in a gallery entry in adapter order, so the tapped
            // position also indexes this list.
            Collection galleryList = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(images, 10)));
            Iterator iterator = images.iterator();

            while (true) {
                if (!iterator.hasNext()) {
                    // The gallery starts only after the loop ends, with the full list and the
                    // tapped position as extras.
                    this.fragment.startActivity((new Intent(this.fragment.activity, PhotoGalleryActivity.class)).putExtra("SELECTED_IMAGES_LIST", (ArrayList) galleryList).putExtra("HAS_CLICK_POSITION", position));
                    break;
                }

                Object item = iterator.next();
                IdentifyImageBO image = (IdentifyImageBO) item;
                PhotoGalleryBO galleryBO = new PhotoGalleryBO();
                galleryBO.setImageUrl(image.getUrl());
                galleryList.add(galleryBO);
            }
        }

    }

    PhotoItemClickListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }
}
