/*
 * Click handler that opens the album directory screen from the music activity, passing 0 as the
 * launch argument.
 */
package com.ixveno.light.vlog.activity;

import android.view.View;

final class AlbumDirectoryLauncher implements View.OnClickListener {
    final MusicActivity activity;

    AlbumDirectoryLauncher(MusicActivity musicActivity) {
        this.activity = musicActivity;
    }

    @Override
    public final void onClick(View view) {
        AlbumDirectoryActivity.Companion.launch(this.activity, 0);
    }
}
