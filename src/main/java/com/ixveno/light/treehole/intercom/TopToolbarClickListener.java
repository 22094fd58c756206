/*
 * Toolbar listener for IntercomListActivity: the left button finishes the activity, and the right
 * button falls back to the interface's default clickRight.
 */
package com.ixveno.light.treehole.intercom;

import com.ixveno.lightlibrary.widget.TopToolbar;

public final class TopToolbarClickListener implements TopToolbar.ToolbarClickListener {
    final IntercomListActivity activity;

    @Override
    public void clickLeft() {
        activity.finish();
    }

    @Override
    public void clickRight() {
        TopToolbar.ToolbarClickListener.ToolbarClickDefaults.clickRight(this);
    }

    TopToolbarClickListener(IntercomListActivity activity) {
        this.activity = activity;
    }
}
