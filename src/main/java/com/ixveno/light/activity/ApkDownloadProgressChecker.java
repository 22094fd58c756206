/*
 * Reconciles the settings screen's APK update state with what is on disk. It reads the saved APK
 * path. If a ".temp" file sits beside it, its length is compared with the remote file's size to
 * get a percentage. Otherwise it checks whether the finished file exists. Each outcome posts a
 * matching runnable through runOnUiThread and sets SettingActivity.updateState to one of three
 * codes.
 */
package com.ixveno.light.activity;

import java.io.File;
import java.net.URL;

import com.ixveno.lightlibrary.util.FileDownloader;
import com.ixveno.lightlibrary.util.SpUtils;

/**
 * 检查APK的下载进度
 */
class ApkDownloadProgressChecker implements Runnable {
    final SettingActivity settingActivity;

    ApkDownloadProgressChecker(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public void run() {
        // An empty stored path means no download was ever recorded, so nothing is posted and
        // updateState keeps its value.
        String tempPath = SpUtils.getString("SP_APK", "SP_APK_PATH", "");
        if (!"".equals(tempPath)) {
            //下载过程中的文件，是以".temp"为扩展名的
            File tempFile = new File(tempPath + ".temp");
            //如果".temp"文件存在，说明这个下载任务还没有完成
            if (tempFile.exists()) {
                long tempFileSize = 0;
                FileDownloader downloader = new FileDownloader();
                String remotePath = SpUtils.getString("SP_APK", "SP_REMOTE_PATH");
                long remoteFileLength = 0;
                try {
                    //获得远程文件的大小
                    remoteFileLength = downloader.getRemoteFileSize(new URL(downloader.urlEncode(remotePath)));
                } catch (Exception e) {
                    // A failed size lookup returns early, leaving both the UI and updateState
                    // unchanged.
                    e.printStackTrace();
                    return;
                }

                // A zero or negative remote size is skipped so the percentage below never divides
                // by zero.
                if (remoteFileLength <= 0) {
                    return;
                }
                // Example: 3,000,000 bytes on disk against a remote size of 12,000,000 gives
                // 3000000*100/12000000 = 25. The multiply happens in long arithmetic before the
                // divide, and the result is truncated rather than rounded.
                tempFileSize = tempFile.length();
                //计算出进度
                int progress = (int) (tempFileSize * 100 / remoteFileLength);
                settingActivity.runOnUiThread(
                        new DownloadProgressRunnable(this, progress)
                );
                //置为下载中的状态
                settingActivity.updateState = 200002;
            } else {
                File file = new File(tempPath);
                if (file.exists()) {
                    //之前下载完成，还未安装
                    settingActivity.runOnUiThread(
                            new ProgressPostRunnable(this)
                    );
                    settingActivity.updateState = 200004;
                } else {
                    //下载的文件不存在
                    settingActivity.runOnUiThread(
                            new ResetUpdateButtonRunnable(this)
                    );
                    //置为初始状态
                    settingActivity.updateState = 200001;
                }
            }
        }
    }
}
