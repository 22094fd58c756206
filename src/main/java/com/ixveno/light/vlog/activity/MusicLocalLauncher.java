/*
 * Click handler that opens the local music screen from the music activity, passing 0 as the launch
 * argument.
 */
package com.ixveno.light.vlog.activity;

import android.view.View;

final class MusicLocalLauncher implements View.OnClickListener {
    final MusicActivity activity;

    MusicLocalLauncher(MusicActivity musicActivity) {
        this.activity = musicActivity;
    }

    @Override
    public final void onClick(View view) {
        MusicLocalActivity.Companion.launch(this.activity, 0);
    }
}
