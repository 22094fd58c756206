/*
 * On click, copies each image bean in the captured list into a photo gallery bean, carrying over
 * the gif flag, width, height and URL.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.light.bean.PhotoGalleryBO;
import com.ixveno.lightlibrary.bean.diary.ImageBO;

import java.util.ArrayList;
import java.util.List;

class GalleryImageClickListener implements View.OnClickListener {
    final DynamicShareImageAdapter adapter;
    final List images;

    GalleryImageClickListener(DynamicShareImageAdapter adapter, List list) {
        this.adapter = adapter;
        this.images = list;
    }

    @Override
    public void onClick(View view) {
        ArrayList arrayList = new ArrayList();
        // Null entries are skipped, so the built list can be shorter than the source list. Each
        // element is cast to ImageBO, so an element of any other type throws ClassCastException.
        for (int i = 0; i < this.images.size(); i++) {
            ImageBO bo = (ImageBO) this.images.get(i);
            if (bo != null) {
                PhotoGalleryBO photoGalleryBO = new PhotoGalleryBO();
                photoGalleryBO.setGif(bo.isGif());
                photoGalleryBO.setWidth(bo.getWidth());
                photoGalleryBO.setHeight(bo.getHeight());
                photoGalleryBO.setImageUrl(bo.getUrl());
                arrayList.add(photoGalleryBO);
            }
        }
    }
}
