/*
 * Keeps the video fragment's play button in step with the streaming engine. Each state change
 * shows the pause icon while the fragment reports playing and the play icon otherwise. It then
 * passes that playing flag to the fragment's streamingEngineStateCallback.
 */
package com.ixveno.light.vlog.fragment;

import android.widget.ImageView;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.ixveno.light.R;
import com.ixveno.light.ViewIds;

// VideoFragment
public final class VideoPlayStateListener implements NvsStreamingContext.StreamingEngineCallback {
    final VideoFragment fragment;

    @Override
    public void onFirstVideoFramePresented(NvsTimeline timeline) {
    }

    @Override
    public void onStreamingEngineStateChanged(int state) {
        // The state number is not read; the fragment's isPlaying decides which icon to show.
        if (this.fragment.isPlaying()) {
            ((ImageView)this.fragment._$_findCachedViewById(ViewIds.iv_play)).setImageResource(R.drawable.video_pause_icon);
        } else {
            ((ImageView)this.fragment._$_findCachedViewById(ViewIds.iv_play)).setImageResource(R.drawable.video_play_icon);
        }

        this.fragment.streamingEngineStateCallback.invoke(this.fragment.isPlaying());
    }


    VideoPlayStateListener(VideoFragment fragment) {
        this.fragment = fragment;
    }
}
