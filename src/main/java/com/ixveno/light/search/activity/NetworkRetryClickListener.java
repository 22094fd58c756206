/*
 * Retry handler for the search activity's no-network layout, called through
 * NoDoubleClickListener's onNoDoubleClick. If the network is available, it hides that layout and
 * starts an automatic refresh; otherwise it shows a toast and leaves the layout in place.
 */
package com.ixveno.light.search.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.SystemUtils;

class NetworkRetryClickListener extends NoDoubleClickListener {
    final SearchActivity searchActivity;

    NetworkRetryClickListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (SystemUtils.isNetworkAvailable()) {
            searchActivity.noNetworkLayout.setVisibility(View.GONE);
            searchActivity.refreshLayout.autoRefresh();
        } else {
            searchActivity.showToast("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u786e\u8ba4\u662f\u5426\u8fde\u7f51", false);
        }
    }
}
