/*
 * Confirm-click handler for StickerPopupWindow that closes the dialog, then passes the same click
 * to the window's onConfirmClick listener. Nothing more happens when that listener is null.
 */
package com.ixveno.light.vlog.popupwindow;

import android.view.View;

final class StickerConfirmClickListener implements View.OnClickListener {
    final StickerPopupWindow window;

    @Override
    public final void onClick(View receiver) {
        this.window.dismiss();
        View.OnClickListener onConfirmClick = this.window.getOnConfirmClick();
        if (onConfirmClick != null) {
            onConfirmClick.onClick(receiver);
        }
    }

    StickerConfirmClickListener(StickerPopupWindow stickerPopupWindow) {
        this.window = stickerPopupWindow;
    }
}
