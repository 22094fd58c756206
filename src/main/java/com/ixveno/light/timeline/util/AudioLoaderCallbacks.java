/*
 * Queries audio rows from external MediaStore through a CursorLoader and hands the parsed
 * MusicClip list to a MediaLoadCallback. onCreateLoader builds the query; onLoadFinished parses
 * the cursor on an IO thread via AudioCursorMapper, which reads this object's mediaType and
 * activity, then delivers the list on the main thread.
 */
package com.ixveno.light.timeline.util;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

final class AudioLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
    final AppCompatActivity activity;
    final AudioQueryHelper.MediaLoadCallback listener;
    final int mediaType;

    AudioLoaderCallbacks(AppCompatActivity activity, int mediaType, AudioQueryHelper.MediaLoadCallback listener) {
        this.activity = activity;
        this.mediaType = mediaType;
        this.listener = listener;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        CursorLoader cursorLoader = null;
        // Only loader id 1 gets a loader; any other id returns null.
        if (i == 1) {
            String selection = AudioQueryHelper.toSelection(AudioQueryHelper.createRange(0L, 1000L));
            // not passed to the loader
            String[] selectionArgs = {String.valueOf(2)};
            // Results are sorted by _id, highest first.
            cursorLoader = new CursorLoader(this.activity, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, AudioQueryHelper.projection, selection, null, "_id DESC");
        }
        return cursorLoader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        io.reactivex.Observable.just(cursor).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new AudioCursorMapper(this)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(list -> listener.loadComplete(list));
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
