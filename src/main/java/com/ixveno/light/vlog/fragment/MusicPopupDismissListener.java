/*
 * Popup dismiss listener that only tells the MusicFragment the popup is hidden by calling
 * onPopShowChanged(false).
 */
package com.ixveno.light.vlog.fragment;

import android.widget.PopupWindow;

final class MusicPopupDismissListener implements PopupWindow.OnDismissListener {
    final MusicFragment fragment;

    @Override
    public final void onDismiss() {
        this.fragment.onPopShowChanged(false);
    }

    MusicPopupDismissListener(MusicFragment fragment) {
        this.fragment = fragment;
    }
}
