package com.ixveno.light.timeline.util;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;

import com.ixveno.light.vlog.data.MediaData;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads the phone's photos, videos and audio from MediaStore for the vlog and album pickers.
 * Callbacks come on the main thread.
 */
public final class MediaInfoProvider {
    private static final int LOADER_MEDIA_DIR = 1;
    private static final int LOADER_BUCKET_VIDEOS = 2;

    private MediaInfoProvider() {
    }

    /** Every photo and video, newest first. */
    public static void getAllMediaInfos(Activity activity, LocalMediaCallback callback) {
        BackgroundExecutor.execute(new ImageQueryTask(activity, new ActivityMediaCallback(activity, callback)));
    }

    /** Every video over one second, newest first. */
    public static void getAllVideoInfos(Activity activity, LocalMediaCallback callback) {
        BackgroundExecutor.execute(new VideoQueryRunnable(activity, callback));
    }

    /** One AlbumBO per folder holding files of mediaType (MediaStore.Files media type). */
    public static void getMediaDir(AppCompatActivity activity, int mediaType, MediaInfoCallback<?> callback) {
        LoaderManager.getInstance(activity).restartLoader(LOADER_MEDIA_DIR, null,
                new ImageBucketLoaderCallbacks(mediaType, activity, callback));
    }

    /** The videos of one folder (MediaStore bucket id), newest first. */
    public static void getBucketVideos(AppCompatActivity activity, String bucketId, MediaInfoCallback<?> callback) {
        LoaderManager.getInstance(activity).restartLoader(LOADER_BUCKET_VIDEOS, null,
                new VideoLoaderCallbacks(bucketId, activity, callback));
    }

    /**
     * The files of mediaType whose path matches pathPattern (an SQL LIKE pattern such as
     * "/sdcard/Music/%"), newest first. Blocks: call it off the main thread.
     */
    public static List<MediaData> getMediaInfo(Context context, String pathPattern, int mediaType) {
        List<MediaData> list = new ArrayList<>();
        if (pathPattern == null) {
            return list;
        }
        String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DURATION, MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DISPLAY_NAME};
        String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=? AND " + MediaStore.MediaColumns.DATA + " LIKE ?";
        String[] args = {String.valueOf(mediaType), pathPattern};
        int type = mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO ? MediaData.TYPE_VIDEO : mediaType;
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                projection, selection, args, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(1);
                if (path != null && new File(path).exists()) {
                    list.add(new MediaData(cursor.getInt(0), type, path, path, cursor.getLong(2),
                            cursor.getLong(3), cursor.getLong(4) * 1000, cursor.getString(5), false));
                }
            }
        }
        return list;
    }

    /** Newest first, in place. */
    public static void sortByTimeRepoList(List<MediaData> list) {
        Collections.sort(list, (a, b) -> Long.compare(b.getDate(), a.getDate()));
    }

    public interface LocalMediaCallback {
        void onLocalMediaCallback(List<MediaData> list);
    }

    public interface MediaInfoCallback<T> {
        void onSuccess(List<T> list);
    }
}
