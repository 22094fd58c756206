/*
 * Opens the photo gallery screen for the image list fixed at construction, passing the list, a
 * click position and the canonical class name of the hosting activity as the parent activity.
 */
package com.ixveno.light.widget.diarydetail;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.activity.PhotoGalleryActivity;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

import java.util.ArrayList;

class PhotoGalleryOpenListener extends NoDoubleClickListener {
    final DiaryDetailsContentView contentView;
    final ArrayList imageList;

    @Override
    public void onNoDoubleClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("SELECTED_IMAGES_LIST", imageList);
        // The position is fixed at 0 whichever view was tapped.
        intent.putExtra("HAS_CLICK_POSITION", 0);
        intent.putExtra("PARENT_ACTIVITY", contentView.activity.getClass().getCanonicalName());
        intent.setClass(contentView.activity, PhotoGalleryActivity.class);
        contentView.activity.startActivity(intent);
    }

    PhotoGalleryOpenListener(DiaryDetailsContentView contentView, ArrayList imageList) {
        this.contentView = contentView;
        this.imageList = imageList;
    }
}
