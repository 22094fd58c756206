/*
 * Click listener that confirms the MusicRecordPopup only once enough has been recorded.
 */
package com.ixveno.light.vlog.popupwindow;

import android.view.View;

final class RecordLimitClickListener implements View.OnClickListener {
    final MusicRecordPopup popup;

    @Override
    public final void onClick(View receiver) {
        // RecordTimeConsumer sets duration to ticks×100×1000, so 1000000 is reached after 10
        // ticks; earlier clicks do nothing.
        if (this.popup.duration >= 1000000) {
            this.popup.confirm();
        }
    }

    RecordLimitClickListener(MusicRecordPopup musicRecordPopup) {
        this.popup = musicRecordPopup;
    }
}
