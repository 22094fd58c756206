/*
 * Ties pull-to-refresh on the user home page to the app bar's state. refreshLayout is enabled only
 * while the app bar is fully expanded, so a pull in any collapsed or partly collapsed state
 * scrolls the content and does not refresh.
 */
package com.ixveno.light.activity;

import com.google.android.material.appbar.AppBarLayout;
import com.ixveno.lightlibrary.util.appbar.AppBarStateChangeListener;

class AppBarExpandStateListener extends AppBarStateChangeListener {

    final UserHomePageActivity activity;

    AppBarExpandStateListener(UserHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, State state) {
        if (state == State.EXPANDED) {
            activity.refreshLayout.setEnabled(true);
            if (activity.canFollow) {
            }
        } else {
            // Every state other than EXPANDED, including partly collapsed ones, turns refresh off.
            activity.refreshLayout.setEnabled(false);
        }
    }
}
