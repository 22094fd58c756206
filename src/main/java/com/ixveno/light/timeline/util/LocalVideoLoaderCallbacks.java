/*
 * Loads device videos through a CursorLoader on the external MediaStore video table and hands them
 * to a LocalMediaCallback as MediaData. onCreateLoader builds the query, which keeps only videos
 * longer than one second, newest added first. onLoadFinished walks the cursor, drops rows whose
 * file no longer exists on disk, and delivers the list, which is empty when the cursor is null or
 * has no rows. VideoQueryRunnable runs the same query synchronously.
 */
package com.ixveno.light.timeline.util;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.ixveno.light.vlog.data.MediaData;

import java.io.File;
import java.util.ArrayList;

final class LocalVideoLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
    final AppCompatActivity activity;
    final MediaInfoProvider.LocalMediaCallback callback;

    LocalVideoLoaderCallbacks(AppCompatActivity activity, MediaInfoProvider.LocalMediaCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }


    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        Uri VIDEO_URI = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] PROJECTION = new String[]{"_id", "_data", "duration", "_size", "date_added", "_display_name", "date_modified"};
        // MediaStore duration is in milliseconds, so this keeps clips over one second; a clip of
        // exactly 1000 ms is excluded.
        String SELECTION = "duration>1000";
        // Rows come newest added first, and onLoadFinished keeps that order.
        String SORT_ORDER = "date_added DESC ";
        return new CursorLoader(this.activity, VIDEO_URI, PROJECTION, SELECTION, null, SORT_ORDER);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        loader.reset();
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        ArrayList<MediaData> mediaList = new ArrayList<>();
        // moveToFirst returns false for an empty cursor, so the do-while body never runs when
        // there are no rows.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(cursor.getColumnIndex("_id"));
                String path = cursor.getString(cursor.getColumnIndex("_data"));
                long duration = cursor.getLong(cursor.getColumnIndex("duration"));
                long DATA_MEDIA_SIZE = cursor.getLong(cursor.getColumnIndex("_size"));
                if (DATA_MEDIA_SIZE / 1024L < 0L) {
                    Log.e("dml", "this video size < 0 " + path);
                    File file = new File(path);
                    DATA_MEDIA_SIZE = file.length() / 1024L;
                }

                String DATA_NAME = cursor.getString(cursor.getColumnIndex("_display_name"));
                // date_added is stored in seconds
                long dateAdded = cursor.getLong(cursor.getColumnIndex("date_added")) * 1000;
                // Rows whose file is gone from disk are dropped, so the list can be shorter than
                // the cursor.
                File saveFile = new File(path);
                if (saveFile.exists()) {
                    // The same path fills both path arguments of MediaData.
                    mediaList.add(new MediaData(id, MediaData.TYPE_VIDEO, path, path, duration, dateAdded, DATA_NAME, false));
                }
            } while (cursor.moveToNext());
        }

        // The cursor is not closed here because the loader owns it; the callback runs on the
        // thread that delivers loader results.
        if (this.callback != null) {
            this.callback.onLocalMediaCallback(mediaList);
        }

    }
}
