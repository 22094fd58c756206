/*
 * Toolbar handler for CustomRecordActivity. A left click goes back through the activity and then
 * runs the default left action. A right click runs only the default.
 */
package com.ixveno.light.wallet.activity;

import com.ixveno.lightlibrary.widget.TopToolbar;

public final class CustomRecordToolbarListener
        implements TopToolbar.ToolbarClickListener {

    final CustomRecordActivity activity;

    @Override
    public void clickLeft() {
        activity.onBackPressed();
        TopToolbar.ToolbarClickListener.ToolbarClickDefaults.clickLeft(this);
    }

    @Override
    public void clickRight() {
        TopToolbar.ToolbarClickListener.ToolbarClickDefaults.clickRight(this);
    }

    CustomRecordToolbarListener(CustomRecordActivity customRecordActivity) {
        activity = customRecordActivity;
    }
}
