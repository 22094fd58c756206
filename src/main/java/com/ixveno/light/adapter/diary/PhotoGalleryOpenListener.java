/*
 * Launches the photo gallery for a fixed list of images, starting at the first one. The gallery is
 * started from the given activity, whose canonical class name is sent as the parent.
 */
package com.ixveno.light.adapter.diary;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixveno.light.activity.PhotoGalleryActivity;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

import java.util.ArrayList;

/**
 * description: 查看大图
 *
 */
final class PhotoGalleryOpenListener extends NoDoubleClickListener{

    final ArrayList list;
    final Activity activity;

    PhotoGalleryOpenListener(ArrayList list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        Intent mIntent = new Intent();
        mIntent.putExtra("SELECTED_IMAGES_LIST", list);
        // The start index is fixed at 0, so the gallery always opens on the first image, not the
        // tapped one.
        mIntent.putExtra("HAS_CLICK_POSITION", 0);
        mIntent.putExtra("PARENT_ACTIVITY", activity.getClass().getCanonicalName());
        mIntent.setClass(activity, PhotoGalleryActivity.class);
        activity.startActivity(mIntent);
    }
}
