/*
 * Dismiss listener for the music popup. It reports the popup as hidden to the MusicFragment and
 * then releases the fragment's record popup, if one exists.
 */
package com.ixveno.light.vlog.fragment;

import android.widget.PopupWindow;

import com.ixveno.light.vlog.popupwindow.MusicRecordPopup;

final class MusicPopupDismissHandler implements PopupWindow.OnDismissListener {
    final MusicFragment fragment;

    @Override
    public final void onDismiss() {
        // The fragment hears about the hidden state before the record popup is released.
        this.fragment.onPopShowChanged(false);
        MusicRecordPopup recordPopup = this.fragment.mRecordPopup;
        // A null mRecordPopup is skipped, so dismissing before any recording popup exists does
        // nothing further.
        if (recordPopup != null) {
            recordPopup.release();
        }
    }

    MusicPopupDismissHandler(MusicFragment fragment) {
        this.fragment = fragment;
    }
}
