/*
 * Relays the streaming context's compile events to the VideoCreator's registered callback, but
 * only while the creator's created flag is set. Because stopCreate clears that flag, events after
 * a stop never reach the callback. On a finished compile it also releases the creator's timeline
 * and clears the shared TimelineData.
 */
package com.ixveno.light.post.upload.diary;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.ixveno.light.timeline.util.TimelineUtil;
import com.ixveno.light.vlog.dataInfo.TimelineData;

import kotlin.jvm.internal.Intrinsics;

public final class CompileCallbackBridge implements NvsStreamingContext.CompileCallback {
    final VideoCreator creator;

    @Override
    public void onCompileFailed(NvsTimeline nvsTimeline) {
        Intrinsics.checkParameterIsNotNull(nvsTimeline, "nvsTimeline");
        // created is true from construction and in createVideo, and false after stopCreate.
        if (this.creator.created) {
            VideoCreator.VideoCompileCallback callback = this.creator.compileCallback;
            if (callback != null) {
                callback.onVideoCompileFailed();
            }
        }
    }

    @Override
    public void onCompileFinished(NvsTimeline nvsTimeline) {
        Intrinsics.checkParameterIsNotNull(nvsTimeline, "nvsTimeline");
        if (this.creator.created) {
            VideoCreator.VideoCompileCallback callback = this.creator.compileCallback;
            if (callback != null) {
                callback.onVideoCompileSuccess(this.creator.outPath);
            }
        }

        // This cleanup runs even when created is false or no callback is set, so every finished
        // compile releases the timeline and the global timeline data.
        TimelineUtil.removeTimeline(this.creator.getTimeline());
        TimelineData.instance().clear();
    }

    @Override
    public void onCompileProgress(NvsTimeline nvsTimeline, int progress) {
        Intrinsics.checkParameterIsNotNull(nvsTimeline, "nvsTimeline");
        if (this.creator.created) {
            VideoCreator.VideoCompileCallback callback = this.creator.compileCallback;
            if (callback != null) {
                // Raw compile progress is scaled to a fifth. For example, 50 is forwarded as 10.0
                // and 100 as 20.0.
                float scaledProgress = (float) progress * 0.2F;
                callback.onVideoCompileProgress(scaledProgress);
            }
        }
    }

    CompileCallbackBridge(VideoCreator creator) {
        this.creator = creator;
    }
}
