/*
 * Item click handler that passes the tapped card's data item to the popup's onCardSelected
 * callback.
 */
package com.ixveno.light.wallet.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

final class GetCashTypeItemClickListener implements OnItemClickListener{
    final GetCashTypePopupDialog dialog;

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The position includes header rows. For example, with one header, position 1 maps to data
        // index 0.
        this.dialog.getOnCardSelected().invoke(this.dialog.getMAdapter().getData().get(position - this.dialog.getMAdapter().getHeaderLayoutCount()));
    }

    GetCashTypeItemClickListener(GetCashTypePopupDialog dialog) {
        this.dialog = dialog;
    }
}
