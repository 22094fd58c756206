/*
 * Queries MediaStore for videos directly through the ContentResolver, on whatever thread runs
 * this. Each row whose file still exists becomes a MediaData, and the finished list is passed
 * through CallbackPostRunnable to the UI thread, where the stored callback receives it. A null
 * cursor yields an empty list, which is still delivered.
 */
package com.ixveno.light.timeline.util;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.ixveno.light.vlog.data.MediaData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Blocking MediaStore video query with the same filter and order as LocalVideoLoaderCallbacks. Run it
 * off the main thread.
 */
final class VideoQueryRunnable implements Runnable {

    final Activity activity;
    final MediaInfoProvider.LocalMediaCallback callback;


    VideoQueryRunnable(Activity activity, MediaInfoProvider.LocalMediaCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        List mediaList = new ArrayList();
        Uri VIDEO_URI = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] PROJECTION = new String[]{"_id", "_data", "duration", "_size", "date_added", "_display_name", "date_modified"};
        String SELECTION = "duration>1000";
        String SORT_ORDER = "date_added DESC ";
        // This query blocks until it returns; it can return null, for example when the provider is
        // unavailable.
        Cursor cursor = this.activity.getContentResolver().query(VIDEO_URI, PROJECTION, SELECTION, null, SORT_ORDER);
        if (cursor != null) {
            int id;
            String displayName;
            long dateAdded;
            String DATA_MEDIA_PATH;
            // A fresh cursor sits before the first row, so this loop visits every row, and none
            // for an empty cursor.
            while (cursor.moveToNext()) {
                id = cursor.getInt(cursor.getColumnIndex("_id"));
                DATA_MEDIA_PATH = cursor.getString(cursor.getColumnIndex("_data"));
                long duration = cursor.getLong(cursor.getColumnIndex("duration"));
                long DATA_MEDIA_SIZE = cursor.getLong(cursor.getColumnIndex("_size"));
                if (DATA_MEDIA_SIZE / 1024L < 0L) {
                    Log.e("dml", "this video size < 0 " + DATA_MEDIA_PATH);
                    File file = new File(DATA_MEDIA_PATH);
                    DATA_MEDIA_SIZE = file.length() / 1024L;
                }

                displayName = cursor.getString(cursor.getColumnIndex("_display_name"));
                // date_added is stored in seconds
                dateAdded = cursor.getLong(cursor.getColumnIndex("date_added")) * 1000;
                // Rows whose file is missing on disk are skipped, as in the loader version.
                File saveFile = new File(DATA_MEDIA_PATH);
                if (saveFile.exists()) {
                    mediaList.add(new MediaData(id, MediaData.TYPE_VIDEO, DATA_MEDIA_PATH, DATA_MEDIA_PATH, duration, dateAdded, displayName, false));
                }
            }

            // Closed here because, unlike the CursorLoader path, no loader owns this cursor.
            cursor.close();
        }

        // runOnUiThread runs the runnable at once if this is already the UI thread, and otherwise
        // posts it to that thread's queue.
        this.activity.runOnUiThread(new CallbackPostRunnable(this, mediaList));


    }
}
