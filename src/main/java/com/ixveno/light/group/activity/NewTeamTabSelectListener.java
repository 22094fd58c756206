/*
 * Moves the pager to the tapped tab, the counterpart of NewTeamPageChangeListener, which moves the
 * tab to the selected page; reselecting a tab does nothing.
 */
package com.ixveno.light.group.activity;

import com.flyco.tablayout.listener.OnTabSelectListener;

class NewTeamTabSelectListener implements OnTabSelectListener {

    final NewTeamActivity activity;

    NewTeamTabSelectListener(NewTeamActivity newTeamActivity) {
        this.activity = newTeamActivity;
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onTabSelect(int position) {
        activity.viewPager.setCurrentItem(position);
    }
}
