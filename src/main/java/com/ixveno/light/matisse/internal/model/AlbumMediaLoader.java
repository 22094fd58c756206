package com.ixveno.light.matisse.internal.model;

import android.content.Context;
import android.database.Cursor;

import androidx.loader.content.AsyncTaskLoader;

import com.ixveno.light.matisse.internal.entity.Album;

/**
 * Loads the media of one album, newest first, with the columns Item.valueOf reads.
 */
public class AlbumMediaLoader extends AsyncTaskLoader<Cursor> {
    private final Album album;
    private Cursor cursor;

    public AlbumMediaLoader(Context context, Album album) {
        super(context);
        this.album = album;
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }

    @Override
    public Cursor loadInBackground() {
        return AlbumCollection.queryMedia(getContext(), album.getId());
    }

    /**
     * Each load gives a new cursor: the one delivered before it is closed once the new one is
     * handed on, and one that arrives after a reset is closed at once.
     */
    @Override
    public void deliverResult(Cursor data) {
        if (isReset()) {
            if (data != null) {
                data.close();
            }
            return;
        }
        Cursor old = cursor;
        cursor = data;
        super.deliverResult(data);
        if (old != null && old != data) {
            old.close();
        }
    }

    @Override
    public void onCanceled(Cursor data) {
        if (data != null) {
            data.close();
        }
    }

    @Override
    protected void onReset() {
        super.onReset();
        if (cursor != null) {
            cursor.close();
            cursor = null;
        }
    }
}
