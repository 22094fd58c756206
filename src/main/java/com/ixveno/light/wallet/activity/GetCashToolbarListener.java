/*
 * Toolbar handler for the cash screen: the left button finishes the activity and then runs the
 * interface's default left action, and the right button runs only the default right action.
 */
package com.ixveno.light.wallet.activity;

import com.ixveno.lightlibrary.widget.TopToolbar;

public final class GetCashToolbarListener implements TopToolbar.ToolbarClickListener {
    final GetCashActivity activity;

    public void clickLeft() {
        this.activity.finish();
        TopToolbar.ToolbarClickListener.DefaultImpls.clickLeft(this);
    }

    public void clickRight() {
        TopToolbar.ToolbarClickListener.DefaultImpls.clickRight(this);
    }

    GetCashToolbarListener(GetCashActivity activity) {
        this.activity = activity;
    }
}
