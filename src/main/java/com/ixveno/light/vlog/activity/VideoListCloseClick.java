/*
 * Close button handler for the video list screen. A click just finishes VideoListActivity and sets
 * no result here.
 */
package com.ixveno.light.vlog.activity;

import android.view.View;

final class VideoListCloseClick implements View.OnClickListener {
    final VideoListActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    VideoListCloseClick(VideoListActivity activity) {
        this.activity = activity;
    }
}
