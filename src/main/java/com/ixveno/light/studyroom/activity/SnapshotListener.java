/*
 * Saves a bitmap read from the GL view as a timestamped PNG in the room alias folder, then shares
 * it. In capture mode, the saved path is added to the shared BaseApplication.mBitmaps list, whose
 * size also slows periodic capture. Sharing then happens only when share is set and a copy into
 * the timing temp folder succeeds. Outside capture mode, the saved file is shared directly.
 */
package com.ixveno.light.studyroom.activity;

import android.graphics.Bitmap;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.common.StoragePaths;
import com.ixveno.lightlibrary.util.FileUtil;
import com.ixveno.lightlibrary.hashsearch.GlBitmapReader;

import java.io.File;
import java.util.List;

class SnapshotListener implements GlBitmapReader.ReadBitmapListener {
    final LiveRoomActivity activity;

    SnapshotListener(LiveRoomActivity liveRoomActivity) {
        this.activity = liveRoomActivity;
    }

    @Override
    public void onReadBitmapListener(Bitmap bitmap, boolean capture, boolean share) {
        String fileName = "snapshot_" + System.currentTimeMillis() + ".png";
        String filePath = activity.roomAlias + File.separator + fileName;
        String tempPath;
        if (capture) {
            if (GlBitmapReader.saveBitmap(bitmap, activity.roomAlias, fileName) != null) {
                List<String> list = BaseApplication.mBitmaps;
                if (list != null) {
                    list.add(filePath);
                    // slow the capture down by 5 seconds for every 300 stored snapshots
                    if (BaseApplication.mBitmaps.size() > 300) {
                        // The interval grows once per block of 300. At 301 stored paths it rises
                        // by 5, and again at 601, 901 and so on.
                        if (BaseApplication.mBitmaps.size() % 300 == 1) {
                            activity. intervalSeconds += 5;
                        }

                        // intervalCapture is restarted only when the interval has changed since
                        // the last restart, so it is not re-armed on every snapshot past 300.
                        if (activity.lastIntervalSeconds!=activity. intervalSeconds) {
                            activity.lastIntervalSeconds=activity. intervalSeconds;
                             activity.intervalCapture( activity.intervalSeconds);
                        }
                    }
                }
                if (share) {
                    tempPath = StoragePaths.TIMING_TEMP + File.separator + fileName;
                    if (FileUtil.copyFile(filePath, tempPath)) {
                        activity. startWeChatShare(filePath);
                    }
                }
            }
        } else {
            if (GlBitmapReader.saveBitmap(bitmap, activity.roomAlias, fileName) != null) {
                activity.  startWeChatShare(filePath);
            }
        }
    }
}
