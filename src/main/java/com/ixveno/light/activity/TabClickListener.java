/*
 * Switches UserHomePageActivity's ViewPager, reached through the adapter's activity, to the tab
 * position captured at construction.
 */
package com.ixveno.light.activity;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final UserHomePageTabAdapter owner;
    final int position;

    TabClickListener(UserHomePageTabAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.owner.activity.viewPager.setCurrentItem(this.position);
    }
}
