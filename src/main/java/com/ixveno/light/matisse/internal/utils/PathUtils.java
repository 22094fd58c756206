package com.ixveno.light.matisse.internal.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.ixveno.lightlibrary.util.FileUtil;

import java.io.File;

/**
 * File helpers for picked media.
 */
public final class PathUtils {

    private PathUtils() {
    }

    /**
     * Writes the first frame of a local video as a JPEG in the cache and returns its path, or null
     * when no frame can be read.
     */
    public static String getThumbnailPathForLocalFile(Context context, Uri videoUri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, videoUri);
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame == null) {
                return null;
            }
            File file = FileUtil.createRandomJpegFile("video_thumb", context);
            return FileUtil.saveBitmap2File(frame, file.getAbsolutePath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
