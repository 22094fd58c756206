/*
 * Dismiss listener that does nothing, shared as one stateless instance.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import android.widget.PopupWindow;

final class EmptyPopupDismissListener implements PopupWindow.OnDismissListener {
    public static final EmptyPopupDismissListener INSTANCE = new EmptyPopupDismissListener();

    @Override
    public final void onDismiss() {}
}
