/*
 * Engine callback that keeps the play button in step with the streaming engine. On each state
 * change it hides the button while playing or creating and shows it otherwise; the first-frame
 * event is ignored.
 */
package com.ixveno.light.treehole.fragment;

import android.widget.ImageView;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.ixveno.light.ViewIds;

import kotlin.jvm.internal.Intrinsics;

 public final class StreamingStateListener implements NvsStreamingContext.StreamingEngineCallback {
    final VideoEditFragment fragment;

    @Override
    public void onFirstVideoFramePresented(NvsTimeline nvsTimeline) {
    }

    public void onStreamingEngineStateChanged(int state) {
        ImageView playView = (ImageView) this.fragment._$_findCachedViewById(ViewIds.iv_play);
        Intrinsics.checkExpressionValueIsNotNull(playView, "iv_play");

        // 8 and 0 are View.GONE and View.VISIBLE; GONE also removes the button from layout.
        int visibility;
        if (this.fragment.isPlaying() || this.fragment.isCreating()) {
            visibility = 8;
        } else {
            visibility = 0;
        }

        playView.setVisibility(visibility);
    }

    StreamingStateListener(VideoEditFragment editFragment) {
        this.fragment = editFragment;
    }
}
