/*
 * Queries MediaStore's external files table for images and videos, newest first. It then groups
 * the rows by bucket in memory and hands a MatrixCursor of folders to the LoadCallback. A
 * LinkedHashMap keeps the folders in the order their newest item appears, and each group's first
 * path becomes its cover. initLoader restarts the loader, so every call rereads the store, and
 * nothing is kept between loads.
 */
package com.ixveno.light.vlog.mediaalbum.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.ixveno.light.vlog.mediaalbum.bean.AlbumBO;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the phone's photo and video folders. The result is one row per folder, newest first, after
 * an "all media" row with bucket id -1; the columns are those AlbumBO.valueOf reads: id, cover path,
 * name, count, bucket id.
 */
public class AlbumLoader implements LoaderManager.LoaderCallbacks<Cursor> {
    private static final int LOADER_ID = 1;
    private static final String[] COLUMNS = {"_id", "path", "name", "count", "bucket_id"};
    private static final String ALBUM_NAME_ALL = "所有";

    private final Context context;
    private final LoadCallback callback;

    public AlbumLoader(Context context, LoadCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void initLoader(LoaderManager loaderManager) {
        // restartLoader drops any earlier loader with id 1, so each call queries again rather than
        // reusing a cached cursor.
        loaderManager.restartLoader(LOADER_ID, null, this);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Order matters: onLoadFinished reads these columns by index, 0 as bucket id, 1 as name
        // and 2 as path.
        String[] projection = {MediaStore.MediaColumns.BUCKET_ID, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
                MediaStore.MediaColumns.DATA};
        String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + " IN (?,?)";
        String[] selectionArgs = {String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
                String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};
        return new CursorLoader(context, MediaStore.Files.getContentUri("external"), projection, selection,
                selectionArgs, MediaStore.MediaColumns.DATE_ADDED + " DESC");
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        // bucket id -> {cover path, name, count}
        Map<String, Object[]> albums = new LinkedHashMap<>();
        String firstPath = null;
        int total = 0;
        // A null or empty result still yields the all-media row, with count "0" and an empty cover
        // path.
        if (data != null && data.moveToFirst()) {
            do {
                String bucketId = data.getString(0);
                String path = data.getString(2);
                // Rows lacking a bucket or a path are neither grouped nor counted in the total.
                if (bucketId == null || path == null) {
                    continue;
                }
                total++;
                // Rows arrive newest first, so the first kept path is the newest item and becomes
                // the all-media cover.
                if (firstPath == null) {
                    firstPath = path;
                }
                Object[] album = albums.get(bucketId);
                if (album == null) {
                    // The first row seen for a bucket is its newest item, so it becomes the cover;
                    // the name comes from column 1 and the count starts at 1.
                    albums.put(bucketId, new Object[]{path, data.getString(1), 1});
                } else {
                    // For example, three rows of one bucket raise its count 1, 2, 3, and it is
                    // written as "3".
                    album[2] = (int) album[2] + 1;
                }
            } while (data.moveToNext());
        }
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        // The all-media id fills both the _id and bucket_id columns. The count is stored as a
        // string, as in every folder row.
        cursor.addRow(new Object[]{AlbumBO.CREATOR.getALBUM_ID_ALL(), firstPath == null ? "" : firstPath,
                ALBUM_NAME_ALL, String.valueOf(total), AlbumBO.CREATOR.getALBUM_ID_ALL()});
        for (Map.Entry<String, Object[]> album : albums.entrySet()) {
            Object[] value = album.getValue();
            // The bucket id serves as both the row id and the bucket id.
            cursor.addRow(new Object[]{album.getKey(), value[0], value[1], String.valueOf(value[2]), album.getKey()});
        }
        callback.loadFinished(cursor);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
    }
}
