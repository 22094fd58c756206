/*
 * Pull-to-refresh listener for the recharge record page. It calls requestData without resetting
 * the tail id, unlike RechargeRecordResetRefreshListener.
 */
package com.ixveno.light.wallet.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 类说明：充值记录页面的下拉刷新监听
 **/
final class RechargeRecordRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    @Override
    public final void onRefresh() {
        this.activity.requestData();
    }

    RechargeRecordRefreshListener(RechargeRecordActivity activity) {
        this.activity = activity;
    }

    final RechargeRecordActivity activity;

}
