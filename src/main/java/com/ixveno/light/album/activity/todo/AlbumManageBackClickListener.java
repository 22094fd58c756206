/*
 * A click listener that closes the album manage screen by calling finish on the activity it was
 * built with.
 */
package com.ixveno.light.album.activity.todo;

import android.view.View;

final class AlbumManageBackClickListener implements View.OnClickListener {
    final AlbumManageActivity activity;

    AlbumManageBackClickListener(AlbumManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
