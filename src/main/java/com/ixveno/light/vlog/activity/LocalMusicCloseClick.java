/*
 * Close button handler for the local music screen. A click simply finishes MusicLocalActivity and
 * sets no result here.
 */
package com.ixveno.light.vlog.activity;

import android.view.View;

final class LocalMusicCloseClick implements View.OnClickListener {
    final MusicLocalActivity activity;

    LocalMusicCloseClick(MusicLocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
