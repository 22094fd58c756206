/*
 * Receives the OkHttp response for an image URL from the web page and stores the body in the
 * system camera folder. The body is copied in 2048-byte chunks to a file named after the URL's
 * last path segment. A name without an extension is checked for GIF content and renamed with .gif.
 * Each saved file is announced with a media-scanner broadcast and a toast giving its path. Request
 * failures, non-2xx replies and exceptions during saving show a failure toast instead.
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

class CommonWebDownloadCallback implements Callback {
    final CommonWebViewActivity activity;
    /**
     * Source URL; the part after its last slash becomes the file name.
     */
    final String url;

    CommonWebDownloadCallback(CommonWebViewActivity commonWebViewActivity, String str) {
        this.activity = commonWebViewActivity;
        this.url = str;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        this.activity.showToast("保存失败", true);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (!response.isSuccessful()) {
            // Closing the unsuccessful response releases it before returning.
            response.close();
            this.activity.showToast("保存失败", true);
            return;
        }
        InputStream inputStream = null;
        byte[] buffer = new byte[2048];
        FileOutputStream fileOutputStream = null;
        File file = null;
        try {
            // A URL ending in /pic gives pic; a URL with no slash gives lastIndexOf -1, so the
            // whole URL is used.
            String fileName = this.url.substring(this.url.lastIndexOf('/') + 1);
            file = new File(StoragePaths.SYSTEM_CAMERA_PATH, fileName);
            inputStream = response.body().byteStream();
            fileOutputStream = new FileOutputStream(file);
            while (true) {
                // read returns -1 at end of stream; each other call writes exactly the bytes it
                // read.
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            fileOutputStream.flush();
            // An index of -1 (no dot) and an index of 0 (a name starting with a dot, as in .jpg)
            // both count as having no extension.
            if (fileName.indexOf(".") <= 0) {
                // 文件名没有扩展名时按图片类型判断, GIF 补上扩展名
                String imageType = FileTypeUtils.getImageType(file.getAbsolutePath());
                if (!imageType.equals("gif")) {
                    this.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + file.getAbsolutePath())));
                    this.activity.showToast("已保存到 " + file.getAbsolutePath(), true);
                } else {
                    String str = fileName + ".gif";
                    File file3 = new File(StoragePaths.SYSTEM_CAMERA_PATH, str);
                    // Renamed, not copied; the broadcast and toast below use the new path.
                    file.renameTo(file3);
                    this.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + file3.getAbsolutePath())));
                    this.activity.showToast("已保存到 " + file3.getAbsolutePath(), true);
                }
            } else {
                this.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + file.getAbsolutePath())));
                this.activity.showToast("已保存到 " + file.getAbsolutePath(), true);
            }
        } catch (Exception e) {
            // This branch closes both streams and deletes the partial file, which exists only once
            // the output stream was opened.
            this.activity.showToast("保存失败", true);
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e1) {
                    return;
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e1) {
                }
                file.delete();
            }
            return;
        } catch (Throwable th) {
            // Reached only by Errors, since Exceptions are caught above; the streams are closed
            // and the Error is rethrown.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
            }
            throw th;
        }
        // Normal path: both streams were opened, so fileOutputStream is non-null here.
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                return;
            }
        }
        try {
            fileOutputStream.close();
        } catch (IOException e) {
        }
    }
}
