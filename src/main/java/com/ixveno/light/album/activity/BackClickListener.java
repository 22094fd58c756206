/*
 * Forwards a click on the album screen's back control to MusicAlbumActivity.onBackPressed(), so it
 * behaves like the system back key.
 */
package com.ixveno.light.album.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class BackClickListener extends NoDoubleClickListener {

    final MusicAlbumActivity activity;

    BackClickListener(MusicAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.onBackPressed();
    }
}
