/*
 * Shared tap handler for image grid cells. It starts PhotoGalleryActivity with the grid's whole
 * photo list and the index of the tapped cell.
 */
package com.ixveno.light.adapter;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.activity.PhotoGalleryActivity;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class PhotoGalleryOpenListener extends NoDoubleClickListener {

    final ImageGridAdapter imageGrid;

    PhotoGalleryOpenListener(ImageGridAdapter imageGrid) {
        this.imageGrid = imageGrid;
    }

    @Override
    public void onNoDoubleClick(View v) {
        //点击大图
        Intent intent = new Intent();
        intent.putExtra("SELECTED_IMAGES_LIST", imageGrid.photoGalleryList);
        // The index comes from the R.id.tag that ImageGridAdapter.bindView sets, and the cast
        // requires that tag to hold an Integer.
        intent.putExtra("HAS_CLICK_POSITION", (int) v.getTag(R.id.tag));
        intent.putExtra("PARENT_ACTIVITY", imageGrid.activity.getClass().getCanonicalName());
        intent.setClass(imageGrid.activity, PhotoGalleryActivity.class);
        imageGrid.activity.startActivity(intent);
    }
}
