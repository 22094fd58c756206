/*
 * Click handler that simply finishes the music activity it was built with.
 */
package com.ixveno.light.vlog.activity;

import android.view.View;

final class CloseClick implements View.OnClickListener {
    final MusicActivity activity;

    CloseClick(MusicActivity musicActivity) {
        this.activity = musicActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
