package com.ixveno.lightlibrary.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches image bytes (from the network or a local path) on the calling thread.
 */
public class ImageDownloader {

    /**
     * The raw bytes of the image, or null when it cannot be read.
     */
    public static byte[] getBytes(String url) {
        if (StringUtils.isEmpty(url)) {
            return null;
        }
        try (InputStream in = FileUtil.isLocal(url) ? new FileInputStream(url.replace("file://", "")) : open(url)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The image as JPEG of at most maxKb kilobytes (e.g. 32 for a WeChat thumbnail): the quality
     * is lowered first, then the image is halved until it fits. Null when it cannot be read.
     */
    public static byte[] getBytes(String url, int maxKb) {
        byte[] bytes = getBytes(url);
        if (bytes == null || bytes.length <= maxKb * 1024) {
            return bytes;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxKb * 1024) {
            out.reset();
            if (quality > 30) {
                quality -= 20;
            } else {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 2), Math.max(1, bitmap.getHeight() / 2), true);
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    private static InputStream open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        return connection.getInputStream();
    }
}
