/*
 * Handles taps on the customer service screen's top toolbar: the left button runs the activity's
 * back handling, and the right button keeps the interface's default behaviour.
 */
package com.ixveno.light.activity;

import com.ixveno.lightlibrary.widget.TopToolbar;

public final class CustomerServiceToolbarListener implements TopToolbar.ToolbarClickListener {
    final CustomerServiceActivity activity;

    @Override
    public void clickRight() {
        TopToolbar.ToolbarClickListener.Defaults.clickRight(this);
    }

    CustomerServiceToolbarListener(CustomerServiceActivity customerServiceActivity) {
        this.activity = customerServiceActivity;
    }

    @Override
    public void clickLeft() {
        this.activity.onBackPressed();
    }
}
