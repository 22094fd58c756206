/*
 * Start/stop handler for recording. In state 2 it stops the recording. In any other state it picks
 * a new output path, starts the recorder according to recordType, and sends a music pause
 * broadcast.
 */
package com.ixveno.light.vlog.activity;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.timeline.util.FileTimeUtils;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.db.entity.VideoDKInfo;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class RecordingToggleClick extends NoDoubleClickListener {
    final RecordActivity activity;

    RecordingToggleClick(RecordActivity recordActivity) {
        this.activity = recordActivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        Intrinsics.checkParameterIsNotNull(view, "v");
        if (this.activity.getRecordState() == 2) {
            this.activity.stopRecording();
            return;
        }
        RecordActivity recordActivity = this.activity;
        // The new path is stored on the activity before the null check, so a null result still
        // replaces the previous path.
        recordActivity.recordVideoPath = FileTimeUtils.getRecordVideoPath();
        if (this.activity.recordVideoPath != null) {
            // For type 3002, a failed start returns before anything is logged or broadcast. On
            // success, a VideoDKInfo with the path, user id and current time is appended to
            // mVideoList.
            if (this.activity.recordType == 3002) {
                if (!this.activity.getRecorder().startRecording(this.activity.recordVideoPath)) {
                    return;
                }
                ArrayList list = this.activity.mVideoList;
                VideoDKInfo videoDKInfo = new VideoDKInfo();
                videoDKInfo.setVideoPath(this.activity.recordVideoPath);
                BaseApplication app = BaseApplication.app;
                Intrinsics.checkExpressionValueIsNotNull(app, "BaseApplication.app");
                videoDKInfo.setUserId(app.getUid());
                videoDKInfo.setStartTime(System.currentTimeMillis());
                list.add(videoDKInfo);
            } else if (this.activity.recordType == 3001) {
                // For 3001 the start result is ignored and the broadcast is sent regardless. Any
                // other type starts nothing but still broadcasts.
                this.activity.getRecorder().startRecording(this.activity.recordVideoPath);
            }
            this.activity.sendBroadcast(new Intent("lightBROADCAST_MUSIC_PAUSE"));
        }
    }
}
