/*
 * Feeds album query results to the gallery fragment. Each loaded cursor replaces the popup's
 * cursor, and the row at the collection's current selection becomes the selected album; a reset
 * clears the popup's cursor.
 */
package com.ixveno.light.album.fragment;

import android.database.Cursor;

import com.ixveno.light.matisse.internal.entity.Album;
import com.ixveno.light.matisse.internal.model.AlbumCollection;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumLoadListener implements AlbumCollection.AlbumCallbacks {
    final AlbumGalleryFragment fragment;

    AlbumLoadListener(AlbumGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAlbumLoad(Cursor cursor) {
        this.fragment.getMAlbumPop().swapCursor(cursor);
        // A null cursor is still given to the popup, but then no album is selected.
        if (cursor != null) {
            // The cursor moves to the saved selection index before the row is read, so the
            // restored album is the one chosen before; for example, selection 2 reads the third
            // row.
            cursor.moveToPosition(this.fragment.getMAlbumCollection().getCurrentSelection());
            AlbumGalleryFragment galleryFragment = this.fragment;
            Album album = Album.valueOf(cursor);
            Intrinsics.checkExpressionValueIsNotNull(album, "Album.valueOf(this)");
            galleryFragment.onAlbumSelected(album);
        }

    }

    @Override
    public void onAlbumReset() {
        this.fragment.getMAlbumPop().swapCursor((Cursor)null);
    }
}
