/*
 * Closes the SetShopPopupWindow it was built with whenever DebouncedClickListener calls its
 * onNoDoubleClick hook.
 */
package com.ixveno.light.widget;

import android.view.View;

import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class DismissClickListener extends DebouncedClickListener {
    final SetShopPopupWindow window;

    DismissClickListener(SetShopPopupWindow window) {
        super();
        this.window = window;
    }

    @Override
    public void onNoDoubleClick(View view) {
        window.dismiss();
    }
}
