/*
 * Records the agreement checkbox state on AlbumCreateActivity and re-runs form validation, so
 * checkInput sees the new value on every toggle.
 */
package com.ixveno.light.album.activity;

import android.widget.CompoundButton;

final class ProtocolCheckListener implements CompoundButton.OnCheckedChangeListener {

    final AlbumCreateActivity activity;

    ProtocolCheckListener(AlbumCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.setReadProtocol(isChecked);
        activity.checkInput();
    }
}
