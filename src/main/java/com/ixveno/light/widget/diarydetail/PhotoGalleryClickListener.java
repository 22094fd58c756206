/*
 * Opens the photo gallery screen on click. It passes the image list, a start position of 0 and the
 * launching activity's canonical class name as extras.
 */
package com.ixveno.light.widget.diarydetail;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.activity.PhotoGalleryActivity;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

import java.util.ArrayList;

class PhotoGalleryClickListener extends NoDoubleClickListener {

    final DiaryDetailsContentView diaryDetailsView;

    final ArrayList selectedImages;

    PhotoGalleryClickListener(DiaryDetailsContentView diaryDetailsContentView, ArrayList selectedImages) {
        this.diaryDetailsView = diaryDetailsContentView;
        this.selectedImages = selectedImages;
    }

    @Override
    public void onNoDoubleClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("SELECTED_IMAGES_LIST", this.selectedImages);
        // The gallery starts at index 0 whichever image was tapped.
        intent.putExtra("HAS_CLICK_POSITION", 0);
        intent.putExtra("PARENT_ACTIVITY", diaryDetailsView.activity.getClass().getCanonicalName());
        intent.setClass(diaryDetailsView.activity, PhotoGalleryActivity.class);
        diaryDetailsView.activity.startActivity(intent);
    }

}
