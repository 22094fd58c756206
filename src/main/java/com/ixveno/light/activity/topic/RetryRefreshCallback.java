/*
 * Retry action that the feed adapter invokes as its refresh callback. With no network it shows a
 * toast and stops. Otherwise it starts the refresh layout's auto refresh.
 */
package com.ixveno.light.activity.topic;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.util.SystemUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class RetryRefreshCallback implements Function0<Unit> {

    final TopicActivity activity;

    RetryRefreshCallback(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        if (!SystemUtils.isNetworkAvailable()) {
            activity.showToast(R.string.network_is_not_available, false);
            return null;
        }
        activity.refreshLayout.autoRefresh();
        return null;
    }
}
