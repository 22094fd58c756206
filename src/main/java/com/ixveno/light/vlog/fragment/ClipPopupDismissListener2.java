/*
 * Reports false through the fragment's mOnPopShowChanged callback whenever the attached popup is
 * dismissed.
 */
package com.ixveno.light.vlog.fragment;

import android.widget.PopupWindow;

final class ClipPopupDismissListener2 implements PopupWindow.OnDismissListener {
    final ClipFragment fragment;

    @Override
    public final void onDismiss() {
        this.fragment.mOnPopShowChanged.invoke(false);
    }

    ClipPopupDismissListener2(ClipFragment videoClipFragment) {
        this.fragment = videoClipFragment;
    }
}
