/*
 * Undoes what showMenuPopupwindow set up when the menu popup closes: it restores full window
 * opacity and plays the closing animation on the menu arrow.
 */
package com.ixveno.light.netdisk.view.activity.GroupBuilderFileList;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.util.SystemUtils;

class MenuDismissListener implements PopupWindow.OnDismissListener {
    final GroupBuilderFileListActivity activity;

    MenuDismissListener(GroupBuilderFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // An alpha of 1 restores the 0.5 dimming applied when the menu opened.
        SystemUtils.setBackgroundAlpha(activity, 1F);
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.anim_more_close);
        activity.arrowImage.startAnimation(animation);
    }
}
