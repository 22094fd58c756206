package com.ixveno.light.vlog.mediaalbum.loader;

import android.database.Cursor;

/**
 * Gets the album list once AlbumLoader has read it.
 */
public interface LoadCallback {
    void loadFinished(Cursor data);
}
