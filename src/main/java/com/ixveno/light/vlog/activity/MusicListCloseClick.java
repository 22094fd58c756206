/*
 * Close button handler for the music list screen. A click just finishes MusicListActivity and sets
 * no result here.
 */
package com.ixveno.light.vlog.activity;

import android.view.View;

final class MusicListCloseClick implements View.OnClickListener {
    final MusicListActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    MusicListCloseClick(MusicListActivity activity) {
        this.activity = activity;
    }
}
