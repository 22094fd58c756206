/*
 * Reload hook of the live room screen's loading layout; tapping reload fetches the live index
 * again.
 */
package com.ixveno.light.live.activity;

import android.view.View;

import com.ixveno.lightlibrary.widget.LoadingLayout;

class ReloadListener implements LoadingLayout.OnReloadListener {
    final SpLiveActivity activity;

    @Override
    public void onReload(View view) {
        this.activity.loadLiveIndex();
    }

    ReloadListener(SpLiveActivity spLiveActivity) {
        this.activity = spLiveActivity;
    }
}
