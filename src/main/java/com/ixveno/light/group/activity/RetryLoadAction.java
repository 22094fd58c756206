/*
 * Kotlin retry callback for DiscussionGroupActivity. Offline it shows a no-network toast and
 * clears the refresh spinner; otherwise it calls loadData. It returns null in both cases.
 */
package com.ixveno.light.group.activity;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.util.SystemUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class RetryLoadAction implements Function0<Unit> {

    final DiscussionGroupActivity activity;

    RetryLoadAction(DiscussionGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        if (!SystemUtils.isNetworkAvailable()) {
            activity.showToast(
                    R.string.network_is_not_available,
                    false
            );
            activity.refreshLayout.setRefreshing(false);
            return null;
        }
        activity.loadData();
        return null;
    }

}
