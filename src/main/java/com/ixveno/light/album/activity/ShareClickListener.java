/*
 * Forwards a click on the album screen's share control to MusicAlbumActivity.share().
 */
package com.ixveno.light.album.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class ShareClickListener extends NoDoubleClickListener {

    final MusicAlbumActivity activity;

    ShareClickListener(MusicAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.share();
    }
}
