/*
 * Pull-to-refresh handler for DiscussionGroupActivity: with a network it reloads through loadData,
 * otherwise it shows a no-network toast.
 */
package com.ixveno.light.group.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.util.SystemUtils;

class DiscussionRefreshListener implements
        SwipeRefreshLayout.OnRefreshListener {

    final DiscussionGroupActivity activity;

    DiscussionRefreshListener(DiscussionGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (!SystemUtils.isNetworkAvailable()) {
            activity.showToast(
                    R.string.network_is_not_available,
                    false
            );
            // Stops the spinner that SwipeRefreshLayout started for the gesture; no load runs
            // here, so without this call it would keep spinning.
            activity.refreshLayout.setRefreshing(false);
            return;
        }

        activity.loadData();
    }

}
