/*
 * Chains two media queries: when the first list arrives, it starts a video query through
 * MediaInfoProvider.getAllVideoInfos, and MergedMediaCallback combines both lists before calling
 * the wrapped callback.
 */
package com.ixveno.light.timeline.util;

import android.app.Activity;

import com.ixveno.light.vlog.data.MediaData;

import java.util.List;

final class ActivityMediaCallback implements MediaInfoProvider.LocalMediaCallback {
    final Activity activity;
    final MediaInfoProvider.LocalMediaCallback callback;


    ActivityMediaCallback(Activity activity, MediaInfoProvider.LocalMediaCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onLocalMediaCallback(List<MediaData> mediaList) {
        MediaInfoProvider.getAllVideoInfos(this.activity, new MergedMediaCallback(this, mediaList));

    }

}
