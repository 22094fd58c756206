/*
 * Refresh handler given to the feed adapter. Like the swipe-to-refresh listener, when offline it
 * stops the spinner and shows a toast; otherwise it reruns loadData.
 */
package com.ixveno.light.group.activity.contract;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.util.SystemUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class RefreshGroupAction implements Function0<Unit> {
    final ContractGroupActivity activity;

    RefreshGroupAction(ContractGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        if (!SystemUtils.isNetworkAvailable()) {
            activity.refreshLayout.setRefreshing(false);
            activity.showToast(R.string.network_is_not_available, false);
            return null;
        }
        activity.loadData();
        return null;
    }
}
