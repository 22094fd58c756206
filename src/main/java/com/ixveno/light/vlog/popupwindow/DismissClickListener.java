/*
 * Click listener that only dismisses the MusicRecordPopup it was built with.
 */
package com.ixveno.light.vlog.popupwindow;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final MusicRecordPopup popup;

    @Override
    public final void onClick(View receiver) {
        this.popup.dismiss();
    }

    DismissClickListener(MusicRecordPopup musicRecordPopup) {
        this.popup = musicRecordPopup;
    }
}
