/*
 * Calls SetShopPopupWindow.submit from the DebouncedClickListener hook onNoDoubleClick, so the
 * window's own submit logic decides what happens.
 */
package com.ixveno.light.widget;

import android.view.View;

import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class SetShopClickListener extends DebouncedClickListener {
    final SetShopPopupWindow window;

    SetShopClickListener(SetShopPopupWindow window) {
        super();
        this.window = window;
    }

    @Override
    public void onNoDoubleClick(View view) {
        window.submit();
    }
}
