package com.ixveno.light.vlog.mediaalbum.bean;

import android.database.Cursor;
import android.provider.MediaStore;

/**
 * One photo or video of the media picker: its file and its length in milliseconds (0 for a photo).
 */
public final class GalleryBO {
    private final String path;
    private final long duration;

    private GalleryBO(String path, long duration) {
        this.path = path;
        this.duration = duration;
    }

    /** Reads the row the cursor is on; the cursor must have the DATA and DURATION columns. */
    public static GalleryBO valueOf(Cursor cursor) {
        String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
        int duration = cursor.getColumnIndex(MediaStore.MediaColumns.DURATION);
        return new GalleryBO(path, duration < 0 || cursor.isNull(duration) ? 0 : cursor.getLong(duration));
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }
}
