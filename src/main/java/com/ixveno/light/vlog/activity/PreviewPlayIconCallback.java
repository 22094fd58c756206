package com.ixveno.light.vlog.activity;

import android.view.View;
import android.widget.ImageView;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.ixveno.light.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewPlayIconCallback implements NvsStreamingContext.StreamingEngineCallback {
    final VlogPreviewActivity activity;

    public void onFirstVideoFramePresented(NvsTimeline nvsTimeline) {
    }

    PreviewPlayIconCallback(VlogPreviewActivity vlogPreviewActivity) {
        this.activity = vlogPreviewActivity;
    }

    /**
     * Any engine state change re-evaluates the icon. The state value is not read.
     */
    public void onStreamingEngineStateChanged(int state) {
        ImageView imageView = (ImageView) this.activity._$_findCachedViewById(ViewIds.iv_play);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "iv_play");
        // The icon is VISIBLE only when the activity is neither playing nor creating;
        // otherwise it is GONE.
        int visibility = View.GONE;
        if (!this.activity.isPlaying() && !this.activity.isCreating()) {
            visibility = View.VISIBLE;
        }
        imageView.setVisibility(visibility);
    }
}
