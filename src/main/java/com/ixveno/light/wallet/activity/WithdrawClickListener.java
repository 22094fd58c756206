/*
 * Debounced click handler for the withdraw button on the profit screen. Depending on the
 * activity's type, it opens either the cash-out screen, passing the current wallet info and type,
 * or identity verification.
 */
package com.ixveno.light.wallet.activity;

import android.view.View;

import com.ixveno.light.bean.WalletInfoBean;
import com.ixveno.light.identify.activity.IdentifyActivity;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class WithdrawClickListener extends DebouncedClickListener
{
   
    final MyProfitActivity activity;

    WithdrawClickListener(MyProfitActivity activity) 
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) 
    {
        int type = this.activity.getType();

        // type 3 still needs identity verification before cashing out
        if (type != 3) 
        {
            GetCashActivity.Companion launcher = GetCashActivity.Companion;
            MyProfitActivity profitActivity = this.activity;
            WalletInfoBean.WalletInfoBO walletInfo = this.activity.getWalletInfo();
            // Missing wallet info is replaced by an empty WalletInfoBO, so the cash-out launch
            // never receives null.
            if (walletInfo == null) 
            {
                walletInfo = new WalletInfoBean.WalletInfoBO();
            }

            // The type is read from the activity a second time here and passed on together with
            // the wallet info.
            launcher.launch(profitActivity, walletInfo, this.activity.getType());
        } 
        else 
        {
            IdentifyActivity.Companion.launch(this.activity);
        }

    }
}
