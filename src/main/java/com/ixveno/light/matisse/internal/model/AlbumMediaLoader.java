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
}
