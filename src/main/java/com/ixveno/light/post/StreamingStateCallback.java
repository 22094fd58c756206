/*
 * Keeps the preview's play icon in step with the streaming engine: on each engine state change it
 * shows the icon unless the activity reports that playback is running. The first-frame callback is
 * left empty.
 */
package com.ixveno.light.post;

import android.view.View;
import android.widget.ImageView;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.ixveno.light.ViewIds;

import kotlin.jvm.internal.Intrinsics;

//播放状态监听
public final class StreamingStateCallback implements NvsStreamingContext.StreamingEngineCallback {
    final PostVideoPreviewActivity activity;

    StreamingStateCallback(PostVideoPreviewActivity postVideoPreviewActivity) {
        this.activity = postVideoPreviewActivity;
    }

    @Override
    public void onStreamingEngineStateChanged(int state) {
        // The icon is looked up through the activity on every state change rather than kept in a
        // field.
        ImageView imageView = (ImageView) this.activity._$_findCachedViewById(ViewIds.iv_play);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "iv_play");
        // The play icon hides while the activity reports playing; the state argument is not read.
        int visibility = View.VISIBLE;
        if (this.activity.isPlaying()) {
            visibility = View.GONE;
        }
        // GONE rather than INVISIBLE, so the icon takes no layout space while the video plays.
        imageView.setVisibility(visibility);
    }

    @Override
    public void onFirstVideoFramePresented(NvsTimeline nvsTimeline) {
    }
}
