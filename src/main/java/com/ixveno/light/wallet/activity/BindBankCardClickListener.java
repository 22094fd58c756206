/*
 * Handles the confirm click on the bind-payment-tool page. If the network is up, it reads the name
 * and account fields and asks WalletRepository to bind a bank card. The result and error handlers
 * hold this listener so they can reach the activity later. If the network is down, it shows the
 * network-error toast and sends nothing.
 */
package com.ixveno.light.wallet.activity;

import android.view.View;
import android.widget.EditText;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.wallet.WalletRepository;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * 类说明：绑定支付工具页面的确认按钮点击监听，提交银行卡绑定
 **/
public final class BindBankCardClickListener extends DebouncedClickListener {


    @Override
    public void onNoDoubleClick(View view) {
        // Checked first, so no request or field read happens while offline.
        if (!SystemUtils.isNetworkAvailable()) {
            this.activity.showToast(R.string.net_error, false);
            return;
        }
        WalletRepository walletRepository = WalletRepository.INSTANCE;
        EditText et_username = (EditText) this.activity.findViewById(ViewIds.et_username);
        Intrinsics.checkExpressionValueIsNotNull(et_username, "et_username");
        String realname = et_username.getText().toString();
        EditText et_account_user = (EditText) this.activity.findViewById(ViewIds.et_account_user);
        Intrinsics.checkExpressionValueIsNotNull(et_account_user, "et_account_user");
        // The leading 1 and the two empty strings are fixed values; only the real name and the
        // account come from the form.
        walletRepository.bindBankCard(1, realname, et_account_user.getText().toString(), "", "", new BindBankCardResultHandler(this), new BindBankCardErrorHandler(this));
    }

    BindBankCardClickListener(BindPayToolActivity activity) {
        this.activity = activity;
    }

    final BindPayToolActivity activity;

}
