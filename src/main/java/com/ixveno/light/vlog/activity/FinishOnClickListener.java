/*
 * Click listener that finishes AlbumDirectoryActivity, whichever view was clicked.
 */
package com.ixveno.light.vlog.activity;

import android.view.View;

final class FinishOnClickListener implements View.OnClickListener {
    final AlbumDirectoryActivity activity;

    FinishOnClickListener(AlbumDirectoryActivity albumDirectoryActivity) {
        this.activity = albumDirectoryActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
