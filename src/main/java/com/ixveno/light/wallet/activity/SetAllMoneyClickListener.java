/*
 * On a debounced click, fills the withdrawal amount field with the full extractable balance and
 * records the same figure as the activity's money. The balance is converted from hundredths, so
 * 12345 becomes 123.45.
 */
package com.ixveno.light.wallet.activity;

import android.view.View;
import android.widget.EditText;

import com.ixveno.light.ViewIds;
import com.ixveno.light.bean.WalletInfoBean;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class SetAllMoneyClickListener extends DebouncedClickListener {
    final GetCashActivity activity;


	public void onNoDoubleClick(View v) {
		EditText tvMoney = (EditText) activity.findViewById(ViewIds.tv_money);
		WalletInfoBean.WalletInfoBO walletInfo = this.activity.getWalletInfo();
		tvMoney.setText(String.valueOf(walletInfo != null ? walletInfo.getTb_can_extract_money() / (float)100 : null));
		GetCashActivity cashActivity = this.activity;
		WalletInfoBean.WalletInfoBO walletInfo2 = this.activity.getWalletInfo();
		// Without wallet info the stored money falls back to 0.
		cashActivity.setMoney(walletInfo2 != null ? walletInfo2.getTb_can_extract_money() / (float)100 : (float)0);
	}

	SetAllMoneyClickListener(GetCashActivity activity) {
		super();
		this.activity = activity;
	}
}
