/*
 * Drives the music list activity through one download. Start flags the adapter as downloading and
 * shows the progress dialog, and progress updates that dialog. Failure dismisses the dialog,
 * clears the flag and shows a toast. Completion wraps the file in a MusicClip, returns it under
 * musicInfo with RESULT_OK and finishes the activity. Both terminal callbacks reset the adapter
 * flag and the dialog, which are shared with the activity.
 */
package com.ixveno.light.vlog.activity;

import android.app.Activity;
import android.content.Intent;

import com.ixveno.light.vlog.dataInfo.MusicClip;
import com.ixveno.light.vlog.dataInfo.MusicNetData;
import com.ixveno.lightlibrary.download.client.DownloadListener;
import com.ixveno.lightlibrary.util.VideoUtils;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class MusicDownloadListener implements DownloadListener {
    final MusicListActivity activity;

    MusicDownloadListener(MusicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartDownload() {
        this.activity.getMAdapter().download(true);
        this.activity.showDownloadDialog();
    }

    @Override
    public void onProgress(int progress) {
        this.activity.getDownloadDialog().setProgress(progress);
    }

    @Override
    public void onFail(Throwable error) {
        this.activity.getDownloadDialog().dismiss();
        this.activity.getMAdapter().download(false);
        this.activity.showToast("下载失败", false);
    }

    @Override
    public void onFinishDownload(File file) {
        Intrinsics.checkParameterIsNotNull(file, "file");
        MusicNetData.MusicItem currentData = this.activity.getMAdapter().getCurrentData();
        MusicClip musicClip = new MusicClip();
        // The title comes from the adapter's current item, or is null if no item is current when
        // the download ends.
        musicClip.setTitle(currentData != null ? currentData.getName() : null);
        musicClip.setFilePath(file.getAbsolutePath());
        // The duration from VideoUtils is scaled by 1000 before it is stored; for example, a
        // reading of 180 becomes 180000.
        musicClip.setDuration(VideoUtils.getDuration(musicClip.getFilePath()) * 1000);
        this.activity.getMAdapter().download(false);
        this.activity.getDownloadDialog().dismiss();
        Activity resultActivity = this.activity;
        Intent intent = new Intent();
        intent.putExtra("musicInfo", musicClip);
        resultActivity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
