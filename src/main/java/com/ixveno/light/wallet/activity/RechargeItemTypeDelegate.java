/*
 * Picks the row layout per position: an item whose id is -1 gets type 1, the custom-amount layout,
 * and any other id gets type 0, matching the types RechargeAdapter registers.
 */
package com.ixveno.light.wallet.activity;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.ixveno.light.bean.RechargeSetMealAndWalletInfoBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RechargeItemTypeDelegate extends BaseMultiTypeDelegate<RechargeSetMealAndWalletInfoBean.RechargeSetMealBO> {
    RechargeItemTypeDelegate() {
    }

    public int getItemType(List<? extends RechargeSetMealAndWalletInfoBean.RechargeSetMealBO> data, int position) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        int itemType = (data.get(position)).getId() == -1 ? 1 : 0;
        return itemType;
    }
}
