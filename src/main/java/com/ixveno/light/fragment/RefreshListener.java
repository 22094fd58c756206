/*
 * Reloads the profile screen on pull-to-refresh by calling MineFragment.initData again.
 */
package com.ixveno.light.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MineFragment fragment;

    @Override
    public final void onRefresh() {
        this.fragment.initData();
    }

    RefreshListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }
}
