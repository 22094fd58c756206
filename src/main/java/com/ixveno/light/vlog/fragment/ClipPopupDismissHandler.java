/*
 * Popup dismiss listener that reports a hidden popup to the ClipFragment by passing false to its
 * mOnPopShowChanged callback.
 */
package com.ixveno.light.vlog.fragment;

import android.widget.PopupWindow;

final class ClipPopupDismissHandler implements PopupWindow.OnDismissListener {
    final ClipFragment fragment;

    @Override
    public final void onDismiss() {
        fragment.mOnPopShowChanged.invoke(false);
    }

    ClipPopupDismissHandler(ClipFragment fragment) {
        this.fragment = fragment;
    }
}
