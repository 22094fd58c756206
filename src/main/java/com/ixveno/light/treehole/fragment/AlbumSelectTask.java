/*
 * Runnable that selects the cursor's first row as the current album, then keeps the cursor on the
 * fragment for later use.
 */
package com.ixveno.light.treehole.fragment;

import android.database.Cursor;

 final class AlbumSelectTask implements Runnable {
    final MatisseFragment fragment;
    final Cursor cursor;

    public final void run() {
        if (this.fragment.isFirst) {
            this.cursor.moveToPosition(0);
            this.fragment.onMediaAlbumSelected(cursor);
            this.fragment.cursor = this.cursor;
            // Later runs then skip the block, so the first album is selected only once.
            this.fragment.isFirst = false;
        }
    }

    AlbumSelectTask(MatisseFragment fragment, Cursor cursor) {
        this.fragment = fragment;
        this.cursor = cursor;
    }
}
