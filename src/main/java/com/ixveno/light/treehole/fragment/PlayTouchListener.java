/*
 * Touch listener that stops video playback when the view is touched during playback. Returning
 * false leaves the event unconsumed, so the view's normal touch handling still runs.
 */
package com.ixveno.light.treehole.fragment;

import android.view.MotionEvent;
import android.view.View;

  final class PlayTouchListener implements View.OnTouchListener {
    final VideoEditFragment fragment;

    public final boolean onTouch(View view, MotionEvent event) {
        if (this.fragment.isPlaying()) {
            this.fragment.stopPlay();
        }

        return false;
    }

    PlayTouchListener(VideoEditFragment editFragment) {
        this.fragment = editFragment;
    }
}
