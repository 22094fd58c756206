/*
 * Runs on the service handler after an APK download succeeds. If a download was requested and a
 * notification exists, it rewrites the notification as finished, makes it auto-cancel and points
 * its tap at UpgradeService with ACTION 3. It then posts a code 7001 end event, stores progress
 * 100 and opens DownloadFinsihDialogActivity. The dialog is skipped only for a "normal" importance
 * version whose code already matches the stored SP_VERSION_CODE. Both exits clear
 * isAutoDownloading and set the state to NO_DOWNLOAD.
 */
package com.ixveno.light.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import com.ixveno.light.R;
import com.ixveno.light.activity.DownloadFinsihDialogActivity;
import com.ixveno.light.bean.DownloadProgressBO;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.util.EventBusHelper;
import com.ixveno.lightlibrary.util.SpUtils;

class DownloadSucceedTask implements Runnable {


    final ApkDownloadSucceedListener listener;
    final long totalSize;

    DownloadSucceedTask(ApkDownloadSucceedListener downloadSucceedListener, long cost) {
        listener = downloadSucceedListener;
        // Holds the succeed callback's cost value, which later serves as the divisor for the final
        // percentage.
        totalSize = cost;
    }

    @Override
    public void run() {
        Log.v("zwp", "下载成功");
        if (listener.service.downloadRequested && listener.service.notification != null) {
            listener.service.notification.contentView.setTextViewText(R.id.setting_version_download_progress_tv,
                    listener.service.getResources().getString(R.string.setting_download_finished));
            listener.service.notification.flags = Notification.FLAG_AUTO_CANCEL;
            Intent intent = new Intent(listener.service, UpgradeService.class);
            intent.putExtra("ACTION", 3);
            // A tap on the finished notification starts UpgradeService with ACTION 3. notify(2)
            // replaces whatever the service shows under notification id 2.
            PendingIntent contentIntent = PendingIntent.getService(listener.service, 0, intent, 0);
            listener.service.notification.contentIntent = contentIntent;
            listener.service.notificationManager.notify(2, listener.service.notification);
        }

        final DownloadProgressBO progressBO = new DownloadProgressBO();
        // The percentage is the service's downloadedBytes times 100 over the stored cost value.
        progressBO.setProgress((int) ((listener.service.downloadedBytes * 100) / totalSize));
        progressBO.setFail(false);
        progressBO.setEnd(true);
        EventBusHelper.post(new EventMessage<>(7001, progressBO));

        // Overwrites any partial progress that ApkDownloadFailedListener saved under the same key.
        SpUtils.saveInt("SP_APK","SP_CURRENT_PROGRESS",100);
        if (listener.service.versionInfo != null) {
            Log.v("zwp", "latestVersionInfo.getImportance()" + listener.service.versionInfo.getImportance());
            // For "normal" importance the dialog shows once per version code; a repeat marks the
            // service idle and returns here.
            if ("normal".equals(listener.service.versionInfo.getImportance())) {
                if (listener.service.versionInfo.getVersioncode() == SpUtils.getInt("SP_APK","SP_VERSION_CODE", 0) ) {
                    listener.service.isAutoDownloading = false;
                    listener.service.downloadState = UpgradeService.NO_DOWNLOAD;
                    return;
                }

                //记录当前记录的版本号，防止重复弹框
                SpUtils.saveInt("SP_APK","SP_VERSION_CODE",listener.service.versionInfo.getVersioncode());
            }
        }

        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a Service
        // context rather than an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(listener.service, DownloadFinsihDialogActivity.class);
        listener.service.startActivity(intent);

        listener.service.isAutoDownloading = false;
        listener.service.downloadState = UpgradeService.NO_DOWNLOAD;
    }
}
