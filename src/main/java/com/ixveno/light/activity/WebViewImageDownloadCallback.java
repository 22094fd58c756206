/*
 * Saves an image fetched with OkHttp into the system camera folder and reports the outcome through
 * WebViewActivity toasts. onResponse copies the body to a file named after the last segment of
 * url, adds .gif to a GIF that has no extension, and sends a media scan broadcast for the final
 * path. Any failure deletes the partial file and shows the failure toast, and both streams are
 * closed at the end.
 */
package com.ixveno.light.activity;

import android.content.Intent;
import android.net.Uri;

import com.ixveno.lightlibrary.common.StoragePaths;
import com.ixveno.lightlibrary.util.FileTypeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 *
 * 保存成功之后，需要刷新相册，才能显示出来哦
 *
 */
class WebViewImageDownloadCallback implements Callback {
    final WebViewActivity activity;
    /**
     * The part after the last '/' becomes the file name, e.g. a url ending in /img/cat.png saves
     * cat.png; with no '/' the whole url is used.
     */
    final String url;

    WebViewImageDownloadCallback(WebViewActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.showToast("保存失败", true);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

        InputStream inputStream = null;
        FileOutputStream fos = null;
        byte[] buf = new byte[2048];
        File file = null;


        try {
            //获取输入流
            inputStream = response.body().byteStream();
            // A non-2xx status becomes an IOException before any file is opened, so the catch
            // shows the failure toast with nothing to delete.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            String fileName = url.substring(url.lastIndexOf('/') + 1);
            file = new File(StoragePaths.SYSTEM_CAMERA_PATH, fileName);
            fos = new FileOutputStream(file);

            int len = inputStream.read(buf);
            while (len != -1) {
                fos.write(buf, 0, len);
                len = inputStream.read(buf);
            }

            fos.flush();

            // A dot at index 0 counts as no extension, the same as no dot at all: "photo" gives -1
            // and ".png" gives 0, and both are checked by content.
            if (fileName.indexOf(".") <= 0) {

                //没有扩展名时，如果是gif，需要在后面加上gif的扩展名
                String imageType = FileTypeUtils.getImageType(file.getAbsolutePath());

                switch (imageType) {

                    case "gif": {
                        //gif的，带后缀
                        String gifPath = fileName + ".gif";
                        File gifFile = new File(StoragePaths.SYSTEM_CAMERA_PATH, gifPath);

                        // The broadcast and the toast use the renamed .gif path.
                        file.renameTo(gifFile);
                        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + gifFile.getAbsolutePath())));
                        activity.showToast("已保存到 " + gifFile.getAbsolutePath(), true);
                        break;
                    }
                    default: {
                        //别的，原名直接保存
                        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
                        activity.showToast("已保存到 " + file.getAbsolutePath(), true);
                        break;
                    }
                }


            } else {
                //自带扩展名的，原名保存
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
                activity.showToast("已保存到 " + file.getAbsolutePath(), true);
            }





        } catch (Exception e) {
            // Removes the partly written file so a failed save leaves nothing behind.
            if (file != null) {
                file.delete();
            }
            activity.showToast("保存失败", true);
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException io) {

            }
        }
    }
}
