/*
 * When the popup is dismissed, sets the background alpha for the popup window's context back to
 * 1.0, the fully opaque value, through SystemUtils.
 */
package com.ixveno.lightlibrary.base;

import android.widget.PopupWindow;

import com.ixveno.lightlibrary.util.SystemUtils;

final class PopupDismissAlphaListener implements PopupWindow.OnDismissListener {
    final BasePopupWindow window;

    @Override
    public final void onDismiss() {
        SystemUtils.setBackgroundAlpha(window.getContext(), 1.0f);
    }

    PopupDismissAlphaListener(BasePopupWindow popupWindow) {
        window = popupWindow;
    }
}
