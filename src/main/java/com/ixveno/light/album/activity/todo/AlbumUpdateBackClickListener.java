/*
 * Finishes the update screen on any click. The tapped view is ignored.
 */
package com.ixveno.light.album.activity.todo;

import android.view.View;

final class AlbumUpdateBackClickListener implements View.OnClickListener {
    final AlbumUpdateActivity activity;

    AlbumUpdateBackClickListener(AlbumUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.finish();
    }
}
