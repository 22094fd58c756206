/*
 * Result callback for the wallet-info request on MyProfitActivity. Loading is hidden in both
 * branches. On success it stores the wallet info, shows the balance as total minus extracted with
 * a smaller trailing unit, shows the cumulative and extracted amounts, and sets a type from the
 * auth info. On failure it shows the server's error message.
 */
package com.ixveno.light.wallet.activity;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import com.ixveno.light.ViewIds;
import com.ixveno.light.bean.WalletInfoBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 类说明：我的收益页面钱包信息的请求结果回调
 **/
final class MyProfitWalletInfoHandler extends Lambda<Unit> implements Function1<WalletInfoBean, Unit> {

    public final Unit invoke(WalletInfoBean it) {
        String balance;

        Intrinsics.checkParameterIsNotNull(it, "it");
        this.activity.dismissLoading();
        if (it.isResult()) {
            this.activity.setWalletInfo(it.getWallet_info());
            // The balance is total minus extracted; for example, a total of 100 with 30 extracted
            // shows 70 before the unit is appended.
            balance = "总金额：" + (it.getWallet_info().getTb_total() - it.getWallet_info().getTb_total_extracted_money()) + "T币";
            SpannableStringBuilder spannable = new SpannableStringBuilder(balance);
            // 末尾的“T币”使用较小字号
            spannable.setSpan(new AbsoluteSizeSpan(14, true), spannable.length() - 2, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView tv_balance = (TextView) this.activity.findViewById(ViewIds.tv_balance);
            Intrinsics.checkExpressionValueIsNotNull(tv_balance, "tv_balance");
            tv_balance.setText(spannable);
            TextView tv_custom = (TextView) this.activity.findViewById(ViewIds.tv_custom);
            Intrinsics.checkExpressionValueIsNotNull(tv_custom, "tv_custom");
            tv_custom.setText("累计收益" + it.getWallet_info().getTb_total() + "T币，已提现" + it.getWallet_info().getTb_total_extracted_money() + "T币");
            if (it.getAuth_info() != null) {
                MyProfitActivity myProfitActivity = this.activity;
                int type = 1;
                // Auth type 1 or 3 maps to type 1, and any other auth type maps to 2. For example,
                // auth type 2 gives 2 and auth type 3 gives 1. Missing auth info gives 3 below.
                if (it.getAuth_info().getType() != 1) {
                    if (it.getAuth_info().getType() != 3) {
                        type = 2;
                    }
                }
                myProfitActivity.setType(type);
            } else {
                this.activity.setType(3);
            }
        } else {
            this.activity.showToast(it.getErrorMsg(), false);
        }
        return Unit.INSTANCE;
    }

    MyProfitWalletInfoHandler(MyProfitActivity activity) {
        super(1);
        this.activity = activity;
    }

    final MyProfitActivity activity;

}
