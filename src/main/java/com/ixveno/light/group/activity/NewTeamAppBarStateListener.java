/*
 * Tracks the app bar state on the new team screen: pull-to-refresh is enabled only while the bar
 * is fully expanded, and a YunXinMessageFragment is told it may collapse only while the bar is
 * collapsed.
 */
package com.ixveno.light.group.activity;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.ixveno.light.msg.fragment.YunXinMessageFragment;
import com.ixveno.lightlibrary.util.appbar.AppBarStateChangeListener;

class NewTeamAppBarStateListener extends AppBarStateChangeListener {
    final NewTeamActivity activity;

    NewTeamAppBarStateListener(NewTeamActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, State state) {
        Fragment messagefragment = activity.getMessagefragment();
        // Collapsed and in-between states both disable refresh, so a pull refreshes only from the
        // top.
        if (state == State.EXPANDED) {
            activity.refreshLayout.setEnabled(true);
        } else {
            activity.refreshLayout.setEnabled(false);
        }
        // Only a YunXinMessageFragment receives the collapse flag; any other fragment is left
        // alone.
        if (messagefragment != null && messagefragment instanceof YunXinMessageFragment) {
            if (state == State.COLLAPSED) {
                ((YunXinMessageFragment) messagefragment).canCollopase(true);
            } else {
                ((YunXinMessageFragment) messagefragment).canCollopase(false);
            }
        }
    }
}
