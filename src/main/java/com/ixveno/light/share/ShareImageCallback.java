/*
 * OkHttp callback that writes a downloaded image to a timestamp-named PNG under
 * StoragePaths.SYSTEM_CAMERA_PATH and asks the media scanner to index it. It then passes the path
 * to ShareHelper.shareImage2Weixin with the API handle, scene and title given at construction. A
 * failed request, an unsuccessful response or any exception while writing ends without sharing.
 */
package com.ixveno.light.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.common.StoragePaths;

import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

final class ShareImageCallback implements okhttp3.Callback {

    final BaseApplication application;
    final Activity activity;
    final IWXAPI wxApi;
    final int scene;
    final String shareTitle;

    ShareImageCallback(BaseApplication application, Activity activity, IWXAPI wxApi, int scene, String shareTitle) {
        this.application = application;
        this.activity = activity;
        this.wxApi = wxApi;
        this.scene = scene;
        this.shareTitle = shareTitle;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {

    }

    @Override
    public void onResponse(okhttp3.Call call, Response response) throws IOException {

        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        // 储存下载文件的目录
        try {
            // Naming by the current milliseconds keeps successive downloads in the directory under
            // separate names unless two land in the same millisecond.
            String fileName = System.currentTimeMillis() + ".png";
            File file = new File(StoragePaths.SYSTEM_CAMERA_PATH, fileName);
            is = response.body().byteStream();
            // An error answer is no image: nothing is saved or shared.
            if (!response.isSuccessful()) {
                return;
            }

            fos = new FileOutputStream(file);
            // Copies in 2048-byte chunks until read returns -1 at the end of the body.
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            // 通知媒体库扫描新保存的图片
            application.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
            ShareHelper.shareImage2Weixin(application, activity, file.getAbsolutePath(), wxApi, scene, shareTitle);
        } catch (Exception e) {
        } finally {
            // The body stream is opened before the success check, so this also closes it after the
            // early return; errors while closing are ignored.
            try {
                if (is != null)
                    is.close();
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
            }
        }
    }
}
