/*
 * Video variant of the download client. Its OkHttp stack reports progress and runs
 * SignatureInterceptor. It fetches a file either by GET or by a POST carrying the app's uid,
 * dynamic key and a feed id, streams the body to disk off the main thread, and hands the result to
 * observers that also register the video with MediaStore. One Disposable field holds the latest
 * download, so starting another download cancels the previous one.
 */
package com.ixveno.lightlibrary.download.client;

import android.content.ContentValues;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.http.SignatureInterceptor;

import okhttp3.OkHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class VideoDownloadClient {
    DownloadListener listener;
    Disposable disposable;
    private Retrofit retrofit;


    public VideoDownloadClient(String baseUrl, DownloadListener listener) {
        this.listener = listener;
        ProgressInterceptor progressInterceptor = new ProgressInterceptor(listener);
        // The progress interceptor is added before SignatureInterceptor, so it wraps the response
        // after SignatureInterceptor has passed it back.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(progressInterceptor)
                .addInterceptor(new SignatureInterceptor())
                .retryOnConnectionFailure(true)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        // A null or empty baseUrl falls back to the light.server system property and then to a
        // built-in default; relative request URLs are resolved against it.
        if (TextUtils.isEmpty(baseUrl)) baseUrl = System.getProperty("light.server", "http://203.0.113.10:8088/");
        retrofit = new Retrofit
                .Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

    }

    public void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Cancels any running download and signals start on the caller's thread. It then requests on
     * the io scheduler, saves the body on the computation scheduler, and delivers the result or
     * error on the main thread.
     */
    public void downloadFile(String url, String dir, String fileName) {
        dispose();
        listener.onStartDownload();
        retrofit.create(DownloadService.class)
                .download(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new VideoFileMapper(this, dir, fileName))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VideoFileObserver(this, dir, fileName));
    }

    /**
     * Same pipeline as downloadFile but through the POST endpoint; the uid and dynamic key are
     * read from BaseApplication.app at call time.
     */
    public void downloadFilePost(String url,long feedID, String dir, String fileName) {
        dispose();
        listener.onStartDownload();
        retrofit.create(DownloadService.class)
                .download(url, BaseApplication.app.getUid(),BaseApplication.app.getDynamicKey(),feedID)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new VideoBodyMapper(this, dir, fileName))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VideoDownloadObserver(this, dir, fileName));
    }

    public ContentValues getVideoContentValues(File file, long time) {
        ContentValues values = new ContentValues();
        values.put("title", file.getName());
        values.put("_display_name", file.getName());
        values.put("mime_type", guessMimeType(file.getPath()));
        values.put("datetaken", time);
        // datetaken is stored in milliseconds but the two date columns in seconds, so a time of
        // 12345 gives 12.
        values.put("date_modified", time / 1000);
        values.put("date_added", time / 1000);
        values.put("_data", file.getAbsolutePath());
        values.put("_size", file.length());
        return values;
    }

    private String guessMimeType(String path) {
        String mimeType = "video/mp4";
        // Lower-casing lets .MP4 match. Only a 3gp ending changes the type; every other path keeps
        // video/mp4.
        path = path.toLowerCase();
        if ((path.endsWith("mp4")) || (path.endsWith("mpeg4"))) {
            mimeType = "video/mp4";
        } else if (path.endsWith("3gp")) {
            mimeType = "video/3gpp";
        }
        return mimeType;
    }


    final File saveStream(InputStream is, String dir, String fileName) throws IOException {
        byte buff[] = new byte[2048];
        FileOutputStream fos = null;
        try {
            File dest = new File(dir);
            // Missing directories are created, and any existing file of that name is deleted
            // before writing.
            if (!dest.exists()) {
                dest.mkdirs();
            }
            File file = new File(dest, fileName);
            if (file.exists()) {
                file.delete();
            }
            fos = new FileOutputStream(file);
            int read;
            // Copies in 2048-byte chunks until read returns -1.
            while( (read = is.read(buff)) != -1) {
                fos.write(buff, 0, read);
            }
            fos.flush();
            return file;
        } finally {
            // Both streams are closed even when copying fails. Close errors are printed, not
            // thrown, so an exception from the copy itself still propagates.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
