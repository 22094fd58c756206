/*
 * Click listener that keeps one VideoDKInfo and, on each click, checks that it is non-null and
 * that its video path is non-empty.
 */
package com.ixveno.light.vlog.adapter;

import android.text.TextUtils;
import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.db.entity.VideoDKInfo;

public final class VideoDkClickListener extends NoDoubleClickListener {
    final VideoDKInfo videoInfo;

    VideoDkClickListener(VideoDKInfo videoInfo) {
        super();
        this.videoInfo = videoInfo;
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (videoInfo != null && !TextUtils.isEmpty(videoInfo.getVideoPath())) {

        }
    }
}
