package com.ixveno.light.group.activity.clock;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.util.SystemUtils;

import d.H;
import d.f.a.a_2;

/**
 * Refresh request from the feed adapter. It applies the same offline check as pull-to-refresh and
 * otherwise reloads from the first page. Returns null on both paths.
 */
class RefreshRequestAction implements a_2<H> {
    final ClockGroupActivity activity;

    RefreshRequestAction(ClockGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public H invoke() {
        if (!SystemUtils.isNetworkAvailable()) {
            activity.refreshLayout.setRefreshing(false);

            activity.showToast(R.string.network_is_not_available, false);
            return null;
        }
        activity.loadData();
        return null;
    }
}
