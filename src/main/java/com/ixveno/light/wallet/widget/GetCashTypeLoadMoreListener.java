/*
 * Adapter load-more callback that forwards each request to the popup's getDesensitization.
 */
package com.ixveno.light.wallet.widget;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

final class GetCashTypeLoadMoreListener implements OnLoadMoreListener{
    final GetCashTypePopupDialog dialog;

    @Override
    public final void onLoadMore() {
        this.dialog.getDesensitization();
    }

    GetCashTypeLoadMoreListener(GetCashTypePopupDialog dialog) {
        this.dialog = dialog;
    }
}
