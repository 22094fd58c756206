/*
 * Forwards every click on its view to the video fragment's clickPlay, ignoring which view was
 * clicked.
 */
package com.ixveno.light.vlog.fragment;

import android.view.View;

// VideoFragment
final class VideoPlayClickListener implements View.OnClickListener {
    final VideoFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.clickPlay();
    }

    VideoPlayClickListener(VideoFragment fragment) {
        this.fragment = fragment;
    }
}
