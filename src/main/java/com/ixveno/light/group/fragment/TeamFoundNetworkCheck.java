/*
 * Kotlin Function0 callback that reloads the member feed from 0L when the network is available,
 * and otherwise marks the diary adapter's load-more as failed and shows a no-network toast.
 */
package com.ixveno.light.group.fragment;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.util.SystemUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class TeamFoundNetworkCheck implements Function0<Unit> {

    private final TeamFoundFragment foundFragment;

    TeamFoundNetworkCheck(TeamFoundFragment foundFragment) {
        this.foundFragment = foundFragment;
    }

    @Override
    public Unit invoke() {
        if (!SystemUtils.isNetworkAvailable()) {
            foundFragment.diaryAdapter.loadMoreFail();
            foundFragment.showToast(R.string.network_is_not_available, false);
        } else {
            foundFragment.loadMemberFeed(0L);
        }
        return null;
    }
}
