/*
 * Saves a downloaded image for PhotoGalleryActivity into StoragePaths.SYSTEM_CAMERA_PATH, named
 * after the last path segment of the url. The body is streamed to that file. Names without a
 * usable extension are renamed by detected type to a timestamp plus ".gif" or ".jpg". A
 * media-scanner broadcast then makes the file visible in galleries, and a toast shows the final
 * path. Any failure, whether from the network or while writing, ends in the same "保存失败" toast.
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

class ImageDownloadCallback implements Callback {
    final PhotoGalleryActivity activity;
    /**
     * The download address; its last segment becomes the file name.
     */
    final String url;
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is copied in 2048-byte chunks until read returns -1.
        byte[] buffer = new byte[2048];
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        File file = null;
        try {
            // A non-2xx response is closed and thrown; the catch below turns it into the failure
            // toast, and because no file exists yet nothing is deleted.
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("Unexpected code " + response.code());
            }
            String fileName = url.substring(url.lastIndexOf('/') + 1);
            file = new File(StoragePaths.SYSTEM_CAMERA_PATH, fileName);
            inputStream = response.body().byteStream();
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
            // A name with no dot ("abc") or only a leading dot (".abc") gets a new name; "b.png"
            // is kept as it is.
            if (fileName.indexOf(".") <= 0) {
                // Without an extension, the file is renamed after its detected image type
                String imageType = FileTypeUtils.getImageType(file.getAbsolutePath());
                // Only "gif" keeps the gif extension; every other detected type is saved under
                // ".jpg".
                if (imageType.equals("gif")) {
                    String newName = System.currentTimeMillis() + ".gif";
                    File renamed = new File(StoragePaths.SYSTEM_CAMERA_PATH, newName);
                    file.renameTo(renamed);
                    activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + renamed.getAbsolutePath())));
                    activity.showToast("已保存到 " + renamed.getAbsolutePath(), true);
                } else {
                    String newName = System.currentTimeMillis() + ".jpg";
                    File renamed = new File(StoragePaths.SYSTEM_CAMERA_PATH, newName);
                    file.renameTo(renamed);
                    activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + renamed.getAbsolutePath())));
                    activity.showToast("已保存到 " + renamed.getAbsolutePath(), true);
                }
            } else {
                activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + file.getAbsolutePath())));
                activity.showToast("已保存到 " + file.getAbsolutePath(), true);
            }
        } catch (Exception exception) {
            // a failed save is reported and any partial file removed
            if (file != null) {
                file.delete();
            }
            activity.showToast("保存失败", true);
        } finally {
            // Both streams are closed whatever the outcome, and errors while closing are ignored.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        activity.showToast("保存失败", true);
    }

    ImageDownloadCallback(PhotoGalleryActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }
}
