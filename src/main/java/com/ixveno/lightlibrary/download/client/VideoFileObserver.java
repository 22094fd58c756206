/*
 * Final subscriber for VideoDownloadClient.downloadFile, behaving the same as
 * VideoDownloadObserver. It stores the subscription on the client and reports errors or an empty
 * file as failure, deleting the partial file. On success it notifies the listener and then
 * registers the video with MediaStore and the media scanner.
 */
package com.ixveno.lightlibrary.download.client;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;
import android.util.Log;

import io.reactivex.disposables.Disposable;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.util.FileUtil;

import java.io.File;

class VideoFileObserver extends ResultObserver<File> {
    final VideoDownloadClient downloader;
    final String dir;
    final String fileName;

    VideoFileObserver(VideoDownloadClient downloader, String dir, String fileName) {
        this.downloader = downloader;
        this.dir = dir;
        this.fileName = fileName;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        downloader.disposable = disposable;
    }

    @Override
    protected void handleResult(File file) {
        // An empty saved file is reported as a failure rather than as a result.
        if (file.length() <= 0) {
            downloader.listener.onFail(new Throwable("下载失败"));
            FileUtil.deleteFile(dir + File.separator + fileName);
            return;
        }
        // The listener hears of success before the MediaStore insert and scan, so the file may not
        // yet be visible in the media library at that point.
        downloader.listener.onFinishDownload(file);
        ContentResolver resolver = BaseApplication.app.getApplicationContext().getContentResolver();
        long time = System.currentTimeMillis();
        ContentValues values = downloader.getVideoContentValues(file, time);
        resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        MediaScannerConnection.scanFile(BaseApplication.app.getApplicationContext(), new String[] { file.getPath() }, new String[] { "video/mp4" },
                (path, uri) -> Log.d("onDownloadSuccess", "onDownloadSuccess: " + uri));
    }

    @Override
    protected void handleError(Throwable t) {
        downloader.listener.onFail(t);
        FileUtil.deleteFile(dir + File.separator + fileName);
    }
}
