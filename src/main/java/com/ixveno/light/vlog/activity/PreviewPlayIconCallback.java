package com.ixveno.light.vlog.activity;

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
     * Any engine state change re-evaluates the icon. The state value i is not read.
     */
    public void onStreamingEngineStateChanged(int i) {
        ImageView imageView = (ImageView) this.activity._$_findCachedViewById(ViewIds.iv_play);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "iv_play");
        // The icon is VISIBLE (0) only when the activity is neither playing nor creating;
        // otherwise it is GONE (8).
        int i2 = 8;
        if (!this.activity.isPlaying() && !this.activity.isCreating()) {
            i2 = 0;
        }
        imageView.setVisibility(i2);
    }
}
