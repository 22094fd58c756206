/*
 * A started service that runs the app update flow. onStartCommand reads an int ACTION extra and
 * dispatches to a version check, a manual or automatic download, installation, cancel handling or
 * pausing. Checks and downloads run as runnables on the application thread pool. Those runnables
 * read and write this service's package-private fields, chiefly versionInfo, apkFilePath,
 * downloadState and isAutoDownloading. A connectivity receiver registered in onCreate starts
 * automatic downloads on Wi-Fi. Before installing, the file's MD5 is compared with the version
 * fingerprint.
 */
package com.ixveno.light.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.ixveno.light.MainApplication;
import com.ixveno.light.R;
import com.ixveno.light.activity.NewVersionDialogActivity;
import com.ixveno.light.activity.SettingActivity;
import com.ixveno.light.bean.DownloadProgressBO;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.bean.VersionInfoBO;
import com.ixveno.lightlibrary.common.StoragePaths;
import com.ixveno.lightlibrary.download.client.VersionPreferences;
import com.ixveno.lightlibrary.util.EventBusHelper;
import com.ixveno.lightlibrary.util.FileDownloader;
import com.ixveno.lightlibrary.util.FileUtil;
import com.ixveno.lightlibrary.util.Md5Utils;
import com.ixveno.lightlibrary.util.SpUtils;
import com.ixveno.lightlibrary.util.SystemUtils;

import java.io.File;

public class UpgradeService extends Service {

    //=============================消息===============================
    public static final int NOTIFICATION_VERSION_CHECK = 1;
    /**
     * These match the literal notification ids used below. Id 1 is cancelled by
     * showNewVersionDialog, installApk and onDestroy. Id 2 is posted by showDownloadNotification
     * and cancelled by installApk.
     */
    public static final int NOTIFICATION_VERSION_DOWNLOAD = 2;
    //=============================ACTION===============================
    public static final String ACTION = "ACTION";
    public static final String APK_FILE_PATH = "APK_FILE_PATH";

    /**
     * Values for the ACTION extra; any other value, or a missing extra, does nothing.
     */
    public static final int ACT_MANUAL_CHECK_NEW_VERSION = 1;
    public static final int ACT_AUTO_CHECK_NEW_VERSION = 2;
    public static final int ACT_INSTALL_NEW_VERSION = 3;
    public static final int ACT_CLICK_DOWNLOAD = 4;
    public static final int ACT_CLICK_CANCEL = 5;
    public static final int ACT_AUTO_DOWNLOAD = 6;
    public static final int ACT_PAUSE_DOWNLOAD = 7;


    public static int NO_DOWNLOAD = 100000;
    public static int AUTO_DOWNLAOD = 100001;
    public static int MANUAL_DOWNLOAD = 100002;
    public static int PAUSE_DOWNLOAD = 100003;

    /**
     * Set by onStartCommand before each check. When true, VersionCheckRunnable starts no automatic
     * download and posts no dialog.
     */
    boolean manualCheck = false;
    boolean downloadRequested = false;//当前是否点击下载启动下载
    private boolean hasPendingFlag = false;
    /**
     * Empty means unknown. ACT_INSTALL_NEW_VERSION then falls back to the path
     * VersionCheckRunnable saved in preferences.
     */
    String apkFilePath = "";
    long downloadedBytes = 0;
    /**
     * Null until a version check loads the latest info; most actions return early while it is
     * null.
     */
    VersionInfoBO versionInfo;
    int downloadState = NO_DOWNLOAD;
    boolean ignoreNextConnectivityEvent = true;
    /**
     * Set by startAutoDownload and checked before each automatic start so a second one is not
     * queued.
     */
    boolean isAutoDownloading = false;
    /**
     * Created in onCreate on the main thread, so runnables posted from pool threads, such as
     * UpgradeDialogRunnable, run on the main thread.
     */
    Handler handler;
    Notification notification;
    NotificationManager notificationManager;
    VersionPreferences versionRepository;
    FileDownloader downloader;
    private BroadcastReceiver connectivityReceiver;
    int retryCount = 0;


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        versionRepository = new VersionPreferences(BaseApplication.app);
        versionInfo = null;
        handler = new Handler();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        connectivityReceiver = new NetworkChangeReceiver(this);
        // Unregistered in onDestroy. The receiver holds this service so it can start downloads.
        registerReceiver(connectivityReceiver, filter);
    }

    @Override
    public void onDestroy() {
        if (notificationManager != null)
            notificationManager.cancel(1);
        // Drops pending UpgradeDialogRunnable posts so no dialog opens after the service is gone.
        handler.removeCallbacksAndMessages(null);
        unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel("1000000", "Light", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);

            Notification notification = new Notification.Builder(BaseApplication.app, "1000000").build();
            startForeground(1, notification);
            stopForeground(true);
            Log.e("startService", "startService:" + System.currentTimeMillis());
        }

        super.onStart(intent, startId);
        // A null intent, as when the system restarts this sticky service, does nothing but keep
        // the service sticky.
        if (intent == null)
            return START_STICKY;

        Bundle b = intent.getExtras();
        if (b == null || !b.containsKey(ACTION))
            return START_STICKY;

        switch (b.getInt(ACTION)) {
            case ACT_AUTO_CHECK_NEW_VERSION:
                manualCheck = false;
                Log.v("UpgradeService", "action=ACT_AUTO_CHECK_NEW_VERSION");
                checkVersion();
                break;
            case ACT_MANUAL_CHECK_NEW_VERSION:
                manualCheck = true;
                Log.v("UpgradeService", "action=ACT_MANUAL_CHECK_NEW_VERSION");
                checkVersion();
                break;
            case ACT_CLICK_DOWNLOAD://手动下载
                downloadRequested = true;
                Log.v("UpgradeService", "action=ACT_CLICK_DOWNLOAD");
                startManualDownload();
                break;
            case ACT_AUTO_DOWNLOAD://自动下载
                downloadRequested = false;
                // An automatic download already marked as running is not queued twice.
                if (!isAutoDownloading)
                    startAutoDownload();
                break;
            case ACT_INSTALL_NEW_VERSION:
                // After a restart apkFilePath is empty, so the saved path is used. installApk
                // still needs versionInfo, so without a check in this process it returns without
                // installing.
                if ("".equals(apkFilePath))
                    apkFilePath = SpUtils.getString("SP_APK", "SP_APK_PATH", "");

                if (!"".equals(apkFilePath))
                    installApk(apkFilePath);

                break;
            case ACT_CLICK_CANCEL:
                Log.v("UpgradeService", "action=ACT_CLICK_CANCEL");
                handleCancelClick();
                break;
            case ACT_PAUSE_DOWNLOAD://暂停下载
                Log.v("zwp","暂停下载");
                // The state is set to paused before stopping; if no downloader exists yet, only
                // the state changes.
                downloadState = PAUSE_DOWNLOAD;
                pauseDownload();
                break;
            default:
                break;
        }
        return START_STICKY;
    }

    private void handleCancelClick() {
        // A fatal update cannot be dismissed: cancel broadcasts the app quit action instead.
        if (versionInfo != null && "fatal".equalsIgnoreCase(versionInfo.getImportance())) {
            Intent intent = new Intent();
            intent.setAction("lightBROADCAST_APPLICATION_QUIT");
            sendBroadcast(intent);
        } else {
            //非强制更新，点了取消，如果当前的网络条件符合，自动下载开始。
            if (versionInfo != null && SystemUtils.isWifiConnected() && !isAutoDownloading) {
                startAutoDownload();
            }
        }
    }

    private void startManualDownload() {
        if (versionInfo == null)
            return;
        // Marks the download as manual and builds apkFilePath as the storage root plus the remote
        // file name, the same path the other runnables use. UpgradeStarter then runs on the thread
        // pool.
        downloadState = UpgradeService.MANUAL_DOWNLOAD;
        SpUtils.getString("SP_APK", "SP_APK_PATH");
        //获取下载路径
        File apkFile = new File(versionInfo.getApkPath());
        String name = apkFile.getName();
        apkFilePath = StoragePaths.ROOT + File.separator + name;

        UpgradeStarter upgradeStarter = new UpgradeStarter(this);
        MainApplication.Companion.getThreadPool().execute(upgradeStarter);//手动下载
    }


    final void showNewVersionDialog() {
        // Notification 1 is cleared even when versionInfo is null and no dialog follows.
        notificationManager.cancel(1);
        if (versionInfo == null)
            return;
        Intent i = new Intent(this, NewVersionDialogActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("VERSION_INFO_VERSION", versionInfo.getVersionName());
        i.putExtra("VERSION_INFO_DESC", versionInfo.getDescription());
        startActivity(i);
    }


    private void checkVersion() {
        VersionCheckRunnable versionCheckRunnable = new VersionCheckRunnable(this);
        MainApplication.Companion.getThreadPool().execute(versionCheckRunnable);//检测版本
    }

    /**
     * 暂停下载
     */
    private void pauseDownload() {
        if (downloader!=null){
            downloader.stopDownLoad();
        }
    }


    /**
     * Synchronized on this service, like downloadApk. It marks an automatic download as running,
     * then queues ApkDownloadRunnable.
     */
    final synchronized void startAutoDownload() {
        Log.v("zwp","下载");
        this.isAutoDownloading = true;
        downloadState = AUTO_DOWNLAOD;
        ApkDownloadRunnable apkDownloadRunnable = new ApkDownloadRunnable(this);
        MainApplication.Companion.getThreadPool().execute(apkDownloadRunnable);//开始自动下载
    }

    /**
     * Posts an ongoing, non-clearable notification with id 2. It uses a custom layout that shows
     * the new version name, and tapping it opens SettingActivity.
     */
    final void showDownloadNotification() {
        if (versionInfo == null)
            return;
        String name = getString(R.string.app_name);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel channel = new NotificationChannel("1000000", name, NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);
        }

        notification = new NotificationCompat.Builder(getApplicationContext(), "1000000")
                .setSmallIcon(getApplicationInfo().icon)
                .setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, SettingActivity.class), PendingIntent.FLAG_UPDATE_CURRENT))
                .build();

        notification.tickerText = getString(R.string.app_name);
        notification.contentView = new RemoteViews(this.getPackageName(), R.layout.setting_upgrade_downloading_notification);
        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
        String contentView = String.format(getString(R.string.setting_version_number), versionInfo.getVersionName());
        notification.contentView.setTextViewText(R.id.setting_version_information_tv, contentView);
        notificationManager.notify(2, notification);
    }

    /**
     * Resets downloadedBytes and replaces any previous downloader, attaching progress, success and
     * failure listeners that hold this service. Returns false with no version info, otherwise the
     * result of FileDownloader.download. pauseDownload stops the downloader stored here.
     */
    final synchronized boolean downloadApk(String apkPath) {
        if (versionInfo == null)
            return false;
        downloadedBytes = 0;
        downloader = new FileDownloader();
        downloader.setOnDownloadingListener(new DownloadProgressListener(this));
        downloader.setOnDownloadSucceedListener(new ApkDownloadSucceedListener(this));
        downloader.setOnDownloadFailedListener(new ApkDownloadFailedListener(this));
        return downloader.download(apkPath, versionInfo.getApkPath());
    }


    /**
     * 首先验证当前MD5和服务器上的MD5是否相同
     */
    private void installApk(String filePath) {
        notificationManager.cancel(1);
        notificationManager.cancel(2);
        // Both notifications are cleared before the checks, so they go away even when nothing is
        // installed.
        if (filePath == null || filePath.length() <= 0 || versionInfo == null)
            return;
        try {
            File apkfile = new File(filePath);
            if (!apkfile.exists())
                return;

            String localMd5 = Md5Utils.getFileMD5(apkfile);
            // On a mismatch the file is deleted, so the next automatic download fetches it again
            // instead of skipping it. A toast is shown and a failed progress event with code 7002
            // is posted.
            if (!localMd5.equalsIgnoreCase(versionInfo.getFingerprint())) {
                apkfile.delete();
                BaseApplication.app.showToast(R.string.err_md5_check_failed, false);
                DownloadProgressBO progress = new DownloadProgressBO();
                progress.setProgress(0);
                progress.setEnd(false);
                progress.setFail(true);
                EventBusHelper.post(new EventMessage<DownloadProgressBO>(7002, progress));
            } else {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // From N on, the flag grants the installer read access to the URI returned by
                // FileUtil.getUri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                i.setDataAndType(FileUtil.getUri(BaseApplication.app, apkfile), "application/vnd.android.package-archive");
                startActivity(i);
            }
        } catch (Exception ex) {
            // Any exception posts the same failed progress event as an MD5 mismatch, but the file
            // is kept.
            Log.e("UpgradeService", "installApk", ex);
            DownloadProgressBO progress = new DownloadProgressBO();
            progress.setProgress(0);
            progress.setEnd(false);
            progress.setFail(true);
            EventBusHelper.post(new EventMessage<DownloadProgressBO>(7002, progress));
        }
    }
}
