/*
 * Loads the media folders for one media type through a CursorLoader and hands them to a
 * MediaInfoCallback. onCreateLoader builds a grouped MediaStore query that yields one row per
 * bucket with a count of its files, and onLoadFinished turns each row into an AlbumBO.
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

import com.ixveno.light.vlog.mediaalbum.bean.AlbumBO;

import java.util.ArrayList;

final class ImageBucketLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
    final int mediaType;
    final AppCompatActivity activity;
    final MediaInfoProvider.MediaInfoCallback callback;

    ImageBucketLoaderCallbacks(int mediaType, AppCompatActivity activity, MediaInfoProvider.MediaInfoCallback callback) {
        this.mediaType = mediaType;
        this.activity = activity;
        this.callback = callback;
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        Uri queryUri = MediaStore.Files.getContentUri("external");
        String[] projection = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                "COUNT(*) AS count",
                MediaStore.Images.Media.BUCKET_ID
        };
        // The parentheses balance only once the provider wraps the selection in its own pair. The
        // trailing text appends a GROUP BY on bucket id, so each row is one folder and COUNT(*)
        // counts its files. Items must be over 1000 ms long and over 10240 bytes.
        String selection = "(" +
                MediaStore.Files.FileColumns.MEDIA_TYPE
                + "=? AND "
                + MediaStore.MediaColumns.DURATION
                + ">1000) AND "
                + MediaStore.MediaColumns.SIZE
                + ">10240) GROUP BY (" +
                MediaStore.Images.Media.BUCKET_ID;
        // The single argument fills MEDIA_TYPE, so the same class lists image or video folders
        // depending on the value passed in.
        String[] selectionArgs = new String[]{String.valueOf(mediaType)};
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
        loader.reset();
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        ArrayList imageFloders = new ArrayList<>();
        // A null or empty cursor still produces a callback, with an empty list.
        if (data != null && data.moveToFirst()) {
            do {
                AlbumBO albumBo = AlbumBO.valueOf(data);
                imageFloders.add(albumBo);
            } while (data.moveToNext());
        }
        // With no callback the built list is dropped.
        if (this.callback != null) {
            callback.onSuccess(imageFloders);
        }
    }
}
