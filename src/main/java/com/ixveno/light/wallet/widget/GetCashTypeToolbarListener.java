/*
 * Toolbar click handler for the cash-type popup.
 */
package com.ixveno.light.wallet.widget;

import com.ixveno.lightlibrary.widget.TopToolbar;

public final class GetCashTypeToolbarListener implements TopToolbar.ToolbarClickListener{
    final GetCashTypePopupDialog dialog;

    GetCashTypeToolbarListener(GetCashTypePopupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clickLeft() {
        // The left button closes the popup.
        this.dialog.dismiss();
    }

    @Override
    public void clickRight() {
        // The right button keeps the interface's default behaviour.
        TopToolbar.ToolbarClickListener.ToolbarClickDefaults.clickRight(this);
    }
}
