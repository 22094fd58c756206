/*
 * Keeps the custom recharge item's bean and the activity's charge button in step with the typed
 * amount. Each change copies the raw text into tv_rmb. It then either stores a positive amount in
 * hundredths as both coin amount and price, or zeroes both. The charge button is enabled only for
 * a positive amount with cb_agree checked, and disabled for empty, zero, negative or unparsable
 * text. Only onTextChanged does work.
 */
package com.ixveno.light.wallet.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.bean.RechargeSetMealAndWalletInfoBean;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

/**
 * 监听金额输入
 */
public final class RechargeAmountWatcher implements TextWatcher {
    /**
     * The bean that receives the amount; the adapter passes the bound item here.
     */
    final RechargeSetMealAndWalletInfoBean.RechargeSetMealBO meal;
    final RechargeAdapterProvider.RechargeAdapter adapter;
    final BaseViewHolder holder;
    final RechargeSetMealAndWalletInfoBean.RechargeSetMealBO rechargeSetMealBO;

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Set before validation, so tv_rmb shows exactly what was typed, even text such as "."
        // that then fails to parse.
        holder.setText(R.id.tv_rmb, "￥" + s);
        boolean isEmpty;
        boolean enabled;
        try {
            if (s != null && s.length() != 0) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }

            boolean isPositive;
            if (!isEmpty) {
                isPositive = false;
                // parseDouble throws on text like "." or "-"; the catch below treats that as no
                // amount.
                if (Double.parseDouble(s.toString()) > (double) 0) {
                    isPositive = true;
                }
            } else {
                isPositive = false;
            }

            if (isPositive) {
                // Amounts are kept in hundredths, taken from the typed decimals: typing 12.5 sets
                // both coin amount and price to 1250.
                int hundredths = (int) new BigDecimal(s.toString()).movePointRight(2).doubleValue();
                // The int cast truncates, e.g. "12.345" gives 1234.5 and then 1234.
                this.meal.setCoin_amount(hundredths);
                this.meal.setPrice(hundredths);
                TextView tvCharge = (TextView) adapter.provider.activity._$_findCachedViewById(ViewIds.tv_charge);
                Intrinsics.checkExpressionValueIsNotNull(tvCharge, "tv_charge");
                // The button is only switched when it is currently disabled; if it is already
                // enabled it stays enabled, whatever cb_agree now shows.
                if (!tvCharge.isEnabled()) {
                    tvCharge = (TextView) adapter.provider.activity._$_findCachedViewById(ViewIds.tv_charge);
                    Intrinsics.checkExpressionValueIsNotNull(tvCharge, "tv_charge");
                    CheckBox cbAgree = (CheckBox) adapter.provider.activity._$_findCachedViewById(ViewIds.cb_agree);
                    Intrinsics.checkExpressionValueIsNotNull(cbAgree, "cb_agree");
                    if (cbAgree.isChecked()) {
                        enabled = true;
                    } else {
                        enabled = false;
                    }

                    tvCharge.setEnabled(enabled);
                }
            } else {
                // Zeroing the bean means an emptied or non-positive field never leaves the last
                // valid amount behind for a charge.
                this.meal.setCoin_amount(0);
                this.meal.setPrice(0);
                TextView tvCharge = (TextView) adapter.provider.activity._$_findCachedViewById(ViewIds.tv_charge);
                Intrinsics.checkExpressionValueIsNotNull(tvCharge, "tv_charge");
                if (tvCharge.isEnabled()) {
                    tvCharge = (TextView) adapter.provider.activity._$_findCachedViewById(ViewIds.tv_charge);
                    Intrinsics.checkExpressionValueIsNotNull(tvCharge, "tv_charge");
                    tvCharge.setEnabled(false);
                }
            }
        } catch (Exception e) {
            // Any exception, such as NumberFormatException from partial input, falls back to a
            // zero amount and a disabled button.
            this.meal.setCoin_amount(0);
            this.meal.setPrice(0);
            TextView tvCharge = (TextView) adapter.provider.activity._$_findCachedViewById(ViewIds.tv_charge);
            Intrinsics.checkExpressionValueIsNotNull(tvCharge, "tv_charge");
            if (tvCharge.isEnabled()) {
                tvCharge = (TextView) adapter.provider.activity._$_findCachedViewById(ViewIds.tv_charge);
                Intrinsics.checkExpressionValueIsNotNull(tvCharge, "tv_charge");
                tvCharge.setEnabled(false);
            }
        }
    }

    /**
     * In RechargeAdapterProvider both meal and rechargeSetMealBO receive the same bound item.
     */
    RechargeAmountWatcher(RechargeSetMealAndWalletInfoBean.RechargeSetMealBO meal,
                          RechargeAdapterProvider.RechargeAdapter adapter,
                          BaseViewHolder holder, RechargeSetMealAndWalletInfoBean.RechargeSetMealBO rechargeSetMealBO) {
        this.meal = meal;
        this.adapter = adapter;
        this.holder = holder;
        this.rechargeSetMealBO = rechargeSetMealBO;
    }
}
