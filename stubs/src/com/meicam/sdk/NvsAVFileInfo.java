// Stand-in for the Meicam streaming SDK (com.meicam.sdk), which no registry serves: what a media file
// holds, read with Android's own MediaMetadataRetriever (or BitmapFactory for still images). The
// recordings of this stand-in's camera are files that hold no picture; their length and picture size
// are kept here.
package com.meicam.sdk;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NvsAVFileInfo {
    /** The recordings of this stand-in's camera, by path. */
    private static final Map<String, NvsAVFileInfo> recordings = new ConcurrentHashMap<>();

    private final long duration;
    private final NvsSize dimension;
    private final int rotation;
    final boolean image;
    /** A recording of this stand-in's camera: its frames are black. */
    final boolean blank;

    private NvsAVFileInfo(long duration, NvsSize dimension, int rotation, boolean image) {
        this(duration, dimension, rotation, image, false);
    }

    private NvsAVFileInfo(long duration, NvsSize dimension, int rotation, boolean image, boolean blank) {
        this.duration = duration;
        this.dimension = dimension;
        this.rotation = rotation;
        this.image = image;
        this.blank = blank;
    }

    /**
     * Writes a recording of the duration (µs) and picture size: a file with no picture, whose info
     * is kept. False when the file cannot be written.
     */
    static boolean writeRecording(String path, long duration, int width, int height) {
        try {
            new FileOutputStream(path).close();
        } catch (IOException e) {
            return false;
        }
        recordings.put(path, new NvsAVFileInfo(duration, new NvsSize(width, height), 0, false, true));
        return true;
    }

    /**
     * Null when the file is missing or is neither an image, a recording of this stand-in nor a media file
     * Android can read.
     */
    static NvsAVFileInfo read(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth > 0 && bounds.outHeight > 0) {
            return new NvsAVFileInfo(0, new NvsSize(bounds.outWidth, bounds.outHeight), 0, true);
        }
        NvsAVFileInfo recording = recordings.get(path);
        if (recording != null) {
            return recording;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            long durationMs = number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            NvsSize size = null;
            if ("yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO))) {
                size = new NvsSize((int) number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)),
                        (int) number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
            }
            int degrees = (int) number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            return new NvsAVFileInfo(durationMs * 1000, size, degrees / 90, false);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing is left to free.
            }
        }
    }

    private static long number(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * In microseconds; 0 for a still image.
     */
    public long getDuration() {
        return duration;
    }

    /**
     * A fresh copy each call, or null when the file has no such video stream.
     */
    public NvsSize getVideoStreamDimension(int videoStreamIndex) {
        return videoStreamIndex != 0 || dimension == null ? null : new NvsSize(dimension.width, dimension.height);
    }

    /**
     * In quarter turns clockwise: 0, 1 (90°), 2 (180°) or 3 (270°).
     */
    public int getVideoStreamRotation(int videoStreamIndex) {
        return videoStreamIndex == 0 ? rotation : 0;
    }
}
