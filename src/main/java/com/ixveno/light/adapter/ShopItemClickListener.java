/*
 * Toggles a shop item's check flag on a debounced tap and reports the change through the adapter's
 * optional onItemSelected callback.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.light.bean.ShopBean;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShopItemClickListener extends DebouncedClickListener {
    final ShopAdapter adapter;
    final ShopBean.ShopBO shopBo;

    ShopItemClickListener(final ShopAdapter adapter, final ShopBean.ShopBO shopBo) {
        this.adapter = adapter;
        this.shopBo = shopBo;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Unchecking clears the flag first and then reports -1 instead of an id. Checking reports
        // the item id first and sets the flag afterwards.
        if (shopBo.isCheck()) {
            shopBo.setCheck(false);
            Function1<Integer, Unit> listener = adapter.getOnItemSelected();
            // A null callback only skips the report; the check flag still changes.
            if (listener != null) {
                listener.invoke(-1);
            }
        } else {
            Function1<Integer, Unit> listener = adapter.getOnItemSelected();
            if (listener != null) {
                listener.invoke(shopBo.getId());
            }
            shopBo.setCheck(true);
        }
    }
}
