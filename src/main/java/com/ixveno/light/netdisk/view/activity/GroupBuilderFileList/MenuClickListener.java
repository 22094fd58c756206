/*
 * Opens the banner menu popup when the menu arrow is tapped; the base listener filters quick
 * repeat taps, and showMenuPopupwindow ignores taps while the menu is open.
 */
package com.ixveno.light.netdisk.view.activity.GroupBuilderFileList;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class MenuClickListener extends NoDoubleClickListener {
    final GroupBuilderFileListActivity activity;

    MenuClickListener(GroupBuilderFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.showMenuPopupwindow();
    }
}
