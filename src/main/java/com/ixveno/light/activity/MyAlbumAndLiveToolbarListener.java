/*
 * Toolbar listener for MyAlbumAndLiveActivity: the left button acts like the back key, and the
 * right button only runs the interface's default clickRight.
 */
package com.ixveno.light.activity;

import com.ixveno.lightlibrary.widget.TopToolbar;

public final class MyAlbumAndLiveToolbarListener implements TopToolbar.ToolbarClickListener {
    final MyAlbumAndLiveActivity activity;

    MyAlbumAndLiveToolbarListener(final MyAlbumAndLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void clickLeft() {
        this.activity.onBackPressed();
    }

    @Override
    public void clickRight() {
        TopToolbar.ToolbarClickListener.DefaultImpls.clickRight(this);
    }
}
