/*
 * Restores full window opacity (alpha 1.0) when the long-press reply popup is dismissed, undoing
 * the 0.5 dimming that ReplyLongClickListener applies when it shows the popup.
 */
package com.ixveno.light.widget.diarydetail;

import android.widget.PopupWindow;

import com.ixveno.lightlibrary.util.SystemUtils;

class DismissBackgroundListener implements PopupWindow.OnDismissListener {
    final ReplyLongClickListener longClickListener;

    @Override
    public void onDismiss() {
        SystemUtils.setBackgroundAlpha(longClickListener.contentView.activity, 1.0F);
    }

    DismissBackgroundListener(ReplyLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }
}
