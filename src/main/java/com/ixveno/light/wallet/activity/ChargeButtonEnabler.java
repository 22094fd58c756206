/*
 * On a debounced click, sets the charge button's enabled state to match the agreement checkbox.
 * This only happens when at least one package in the activity's adapter is selected; if none is
 * selected, the button is left unchanged.
 */
package com.ixveno.light.wallet.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixveno.light.bean.RechargeSetMealAndWalletInfoBean;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

import java.util.Iterator;

public final class ChargeButtonEnabler extends DebouncedClickListener {
    final WalletChargeActivity activity;

    @Override
    public void onNoDoubleClick(View v) {
        Iterator iterator = this.activity.getMAdapter().getData().iterator();

        // The charge button follows the agreement checkbox while a package is selected.
        while (iterator.hasNext()) {
            RechargeSetMealAndWalletInfoBean.RechargeSetMealBO setMeal = (RechargeSetMealAndWalletInfoBean.RechargeSetMealBO) iterator.next();
            // Each selected item repeats the same assignment, so several selected packages give
            // the same result as one.
            if (setMeal.isSelected()) {
                TextView tvCharge = (TextView) this.activity._$_findCachedViewById(com.ixveno.light.ViewIds.tv_charge);
                CheckBox cbAgree = (CheckBox) this.activity._$_findCachedViewById(com.ixveno.light.ViewIds.cb_agree);
                tvCharge.setEnabled(cbAgree.isChecked());
            }
        }

    }

    ChargeButtonEnabler(WalletChargeActivity activity) {
        this.activity = activity;
    }
}
