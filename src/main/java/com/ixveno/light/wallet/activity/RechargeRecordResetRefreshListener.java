/*
 * Pull-to-refresh listener that sets the tail id to 0 before calling requestData. The result
 * handler then replaces the list with the first page instead of appending to it.
 */
package com.ixveno.light.wallet.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 类说明：充值记录页面的下拉刷新监听，从第一页重新加载
 **/
final class RechargeRecordResetRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    @Override
    public final void onRefresh() {
        this.activity.setTailId(0);
        this.activity.requestData();
    }

    RechargeRecordResetRefreshListener(RechargeRecordActivity activity) {
        this.activity = activity;
    }

    final RechargeRecordActivity activity;

}
