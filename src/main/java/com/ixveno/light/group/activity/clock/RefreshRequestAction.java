/*
 * Refresh callback given to the feed adapter. Offline, it stops the spinner and shows a toast;
 * otherwise it reloads from the first page via loadData.
 */
package com.ixveno.light.group.activity.clock;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.util.SystemUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class RefreshRequestAction implements Function0<Unit> {
    final ClockGroupActivity activity;

    RefreshRequestAction(ClockGroupActivity activity) {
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
