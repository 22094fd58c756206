/*
 * When the popup closes, this listener calls the ClipFragment's mOnPopShowChanged callback with
 * false to mark the popup as no longer shown.
 */
package com.ixveno.light.vlog.fragment;

import android.widget.PopupWindow;

final class ClipPopupDismissListener implements PopupWindow.OnDismissListener {
    final ClipFragment fragment;

    @Override
    public final void onDismiss() {
        fragment.mOnPopShowChanged.invoke(false);
    }

    ClipPopupDismissListener(ClipFragment fragment) {
        this.fragment = fragment;
    }
}
