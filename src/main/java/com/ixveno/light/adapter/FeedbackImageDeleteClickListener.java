/*
 * Forwards a tap on a feedback image's delete control to the adapter's click listener, passing the
 * position captured when this listener was created.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class FeedbackImageDeleteClickListener extends NoDoubleClickListener {
    final FeedbackImagesAdapter adapter;
    final int position;

    FeedbackImageDeleteClickListener(FeedbackImagesAdapter feedbackImagesAdapter, int i) {
        this.adapter = feedbackImagesAdapter;
        this.position = i;
    }

    @Override 
    public void onNoDoubleClick(View view) {
        // With no listener set on the adapter, the tap does nothing.
        if (this.adapter.clickListener != null) {
            this.adapter.clickListener.onDelete(this.position);
        }
    }
}
