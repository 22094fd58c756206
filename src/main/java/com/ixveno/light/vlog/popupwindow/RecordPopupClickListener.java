/*
 * Click handler for the MusicEditPopup's controls that dispatches on the clicked view's id.
 * iv_cancel calls applyToClip and iv_confirm calls readFromClip. The four fade buttons switch
 * fade-in or fade-out on or off.
 */
package com.ixveno.light.vlog.popupwindow;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class RecordPopupClickListener extends NoDoubleClickListener {
    final MusicEditPopup popup;

    RecordPopupClickListener(MusicEditPopup musicEditPopup) {
        this.popup = musicEditPopup;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // A null view leaves num null, so no branch matches and the click is ignored.
        Integer num = null;
        if (view != null) {
            num = Integer.valueOf(view.getId());
        }
        // The ids are compared in an if-else chain; an id not listed falls through every branch
        // and does nothing.
        if (num != null && num.intValue() == R.id.iv_cancel) {
            this.popup.applyToClip();
        } else if (num != null && num.intValue() == R.id.iv_confirm) {
            this.popup.readFromClip();
        } else if (num != null && num.intValue() == R.id.tv_fade_in_open) {
            this.popup.setFadeIn(true);
        } else if (num != null && num.intValue() == R.id.tv_fade_in_close) {
            this.popup.setFadeIn(false);
        } else if (num != null && num.intValue() == R.id.tv_fade_out_open) {
            this.popup.setFadeOut(true);
        } else if (num != null && num.intValue() == R.id.tv_fade_out_close) {
            this.popup.setFadeOut(false);
        }
    }
}
