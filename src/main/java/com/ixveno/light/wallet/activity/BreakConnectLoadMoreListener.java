/*
 * Load-more listener for the unbind page. Each load-more request from the list calls the
 * activity's requestData and does nothing else.
 */
package com.ixveno.light.wallet.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * 类说明：解除提现绑定页面的加载更多监听
 **/
final class BreakConnectLoadMoreListener implements OnLoadMoreListener {

    @Override
    public final void onLoadMore() {
        this.activity.requestData();
    }

    BreakConnectLoadMoreListener(BreakConnectActivity activity) {
        this.activity = activity;
    }

    final BreakConnectActivity activity;

}
