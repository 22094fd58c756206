/*
 * Loads the videos of one MediaStore bucket through a CursorLoader and passes them to a
 * MediaInfoCallback as MediaData objects. onCreateLoader limits the query to the given bucket id
 * and to clips longer than one second, newest first. onLoadFinished walks the cursor, skips
 * entries whose file no longer exists on disk, and reports the rest. Column indices are looked up
 * by name on every row, so the order of the projection does not matter to the reading code.
 */
package com.ixveno.light.timeline.util;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.ixveno.light.vlog.data.MediaData;

import java.io.File;
import java.util.ArrayList;

final class VideoLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {

    final String bucketId;
    final AppCompatActivity activity;
    final MediaInfoProvider.MediaInfoCallback callback;

    VideoLoaderCallbacks(String bucketId, AppCompatActivity activity, MediaInfoProvider.MediaInfoCallback callback) {
        this.bucketId = bucketId;
        this.activity = activity;
        this.callback = callback;
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        Uri queryUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;// 所有video数据
        String[] projection = new String[]{
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DATE_ADDED,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATE_MODIFIED
        };
        String selection = MediaStore.Video.Media.DURATION + ">1000 AND " + MediaStore.Video.Media.BUCKET_ID + "=?";// 视频时长大于1秒
        String[] selectionArgs = new String[]{bucketId};
        // Images.Media.DATE_ADDED names the same date_added column as the video table, so the sort
        // still puts the newest videos first.
        String orderBy = MediaStore.Images.Media.DATE_ADDED + " DESC ";
        return new CursorLoader(
                this.activity,
                queryUri,
                projection,
                selection,
                selectionArgs,
                orderBy
        );
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        // The class keeps no cursor reference of its own, so resetting the loader is all that is
        // done here.
        loader.reset();
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        // A null cursor returns without any callback, whereas an empty cursor still delivers an
        // empty list.
        if (data == null) {
            return;
        }
        boolean hasRows = data.moveToFirst();
        ArrayList mediaList = new ArrayList<>();

        if (hasRows) {
            do {
                int id = data.getInt(data.getColumnIndex(MediaStore.Video.Media._ID));//视频文件id
                String path = data.getString(data.getColumnIndex(MediaStore.Video.Media.DATA));//视频路径
                long duration = data.getLong(data.getColumnIndex(MediaStore.Video.Media.DURATION));//视频时长
                long size = data.getLong(data.getColumnIndex(MediaStore.Video.Media.SIZE));
                String videoName = data.getString(data.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));//视频文件名
                // MediaStore stores this in seconds, so the multiplication by 1000 yields
                // milliseconds.
                Long dateAdded = data.getLong(data.getColumnIndex(MediaStore.Video.Media.DATE_ADDED)) * 1000;//视频添加日期
                if (!new File(path).exists()) {
                    // 如果文件被删除了则不添加
                } else {
                    // Unlike the image task, this constructor also receives duration and size, and
                    // path fills both of its path arguments.
                    MediaData videoDomain = new MediaData(id, MediaData.TYPE_VIDEO, path, path, duration, size, dateAdded, videoName, false);
                    mediaList.add(videoDomain);

                }
            } while (data.moveToNext());
        }
        // With no callback the built list is discarded.
        if (this.callback != null) {
            this.callback.onSuccess(mediaList);
        }
    }
}
