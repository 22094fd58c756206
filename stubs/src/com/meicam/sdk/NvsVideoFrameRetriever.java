// Stand-in for the Meicam streaming SDK (com.meicam.sdk), which no registry serves: reads single frames
// of a media file with Android's own MediaMetadataRetriever; a recording of this stand-in's camera,
// which holds no picture, gives black frames of its size.
package com.meicam.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;

public class NvsVideoFrameRetriever {
    private final String path;

    NvsVideoFrameRetriever(String path) {
        this.path = path;
    }

    /**
     * The frame nearest the given source time (µs), scaled to the given height; null when no frame can
     * be read.
     */
    public Bitmap getFrameAtTimeWithCustomVideoFrameHeight(long time, int videoFrameHeight) {
        Bitmap frame = frameAt(path, time);
        if (frame == null || videoFrameHeight <= 0) {
            return frame;
        }
        int width = Math.max(1, Math.round(frame.getWidth() * (float) videoFrameHeight / frame.getHeight()));
        return Bitmap.createScaledBitmap(frame, width, videoFrameHeight, true);
    }

    /** The frame nearest the given source time (µs) at the file's own size; null when none can be read. */
    public Bitmap getFrameAtTime(long time, int videoFrameHeightGrade) {
        return frameAt(path, time);
    }

    /** Each read above frees its own decoder, so nothing is held between calls. */
    public void release() {
    }

    /**
     * A still image is decoded whole; for a video the frame at the sync point nearest time (µs).
     */
    static Bitmap frameAt(String path, long time) {
        NvsAVFileInfo info = NvsAVFileInfo.read(path);
        if (info == null) {
            return null;
        }
        if (info.image) {
            return BitmapFactory.decodeFile(path);
        }
        if (info.blank) {
            Bitmap frame = Bitmap.createBitmap(info.getVideoStreamDimension(0).width, info.getVideoStreamDimension(0).height,
                    Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.BLACK);
            return frame;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime(Math.max(0, time), MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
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
}
