/*
 * Opens the photo gallery at the captured position with the adapter's gallery list. It has no
 * empty-path check and takes its context from the tapped view.
 */
package com.ixveno.light.adapter;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.activity.PhotoGalleryActivity;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

class FeedbackPhotoOpenClickListener extends DebouncedClickListener {
    final FeedbackPhotoAdapter adapter;
    final int position;

    FeedbackPhotoOpenClickListener(FeedbackPhotoAdapter feedbackPhotoAdapter, int i) {
        this.adapter = feedbackPhotoAdapter;
        this.position = i;
    }

    @Override 
    public void onNoDoubleClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("SELECTED_IMAGES_LIST", this.adapter.photoGalleryList);
        intent.putExtra("HAS_CLICK_POSITION", this.position);
        // The tapped view's context both names the parent screen and starts the gallery, so the
        // adapter needs no stored context.
        intent.putExtra("PARENT_ACTIVITY", view.getContext().getClass().getCanonicalName());
        intent.setClass(view.getContext(), PhotoGalleryActivity.class);
        view.getContext().startActivity(intent);
    }
}
