/*
 * Forwards a tap on the feedback add-image control to the adapter's click listener as an add
 * request, and does nothing when no listener is set.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class FeedbackImagesAddClickListener extends NoDoubleClickListener {
    final FeedbackImagesAdapter adapter;

    FeedbackImagesAddClickListener(FeedbackImagesAdapter feedbackImagesAdapter) {
        this.adapter = feedbackImagesAdapter;
    }

    @Override 
    public void onNoDoubleClick(View view) {
        if (this.adapter.clickListener != null) {
            this.adapter.clickListener.onAdd();
        }
    }
}
