/*
 * Load-more listener for the recharge record page. Each load-more request calls the activity's
 * requestData and does nothing else.
 */
package com.ixveno.light.wallet.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * 类说明：充值记录页面的加载更多监听
 **/
final class RechargeRecordLoadMoreListener implements OnLoadMoreListener {

    @Override
    public final void onLoadMore() {
        this.activity.requestData();
    }

    RechargeRecordLoadMoreListener(RechargeRecordActivity activity) {
        this.activity = activity;
    }

    final RechargeRecordActivity activity;

}
