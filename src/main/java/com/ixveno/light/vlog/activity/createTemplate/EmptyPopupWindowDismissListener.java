/*
 * Stateless popup dismiss listener with an empty callback, reused through its single shared
 * instance.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import android.widget.PopupWindow;

final class EmptyPopupWindowDismissListener implements PopupWindow.OnDismissListener {
    public static final EmptyPopupWindowDismissListener INSTANCE = new EmptyPopupWindowDismissListener();

    @Override
    public final void onDismiss() {}
}
