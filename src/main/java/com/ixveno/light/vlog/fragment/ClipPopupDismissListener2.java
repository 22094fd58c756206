package com.ixveno.light.vlog.fragment;

import android.widget.PopupWindow;

final class ClipPopupDismissListener2 implements PopupWindow.OnDismissListener {
    final ClipFragment this$0;

    @Override
    public final void onDismiss() {
        // Every dismissal reports the popup as hidden by passing false.
        this.this$0.mOnPopShowChanged.invoke(false);
    }

    ClipPopupDismissListener2(ClipFragment videoClipFragment) {
        this.this$0 = videoClipFragment;
    }
}
