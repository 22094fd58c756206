/*
 * On a debounced click, sends a cash-out request for the activity's card id and amount to
 * WalletRepository. When the network is down it shows a network error toast and sends nothing.
 */
package com.ixveno.light.wallet.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.wallet.WalletRepository;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class ApplyCashClickListener extends DebouncedClickListener 
{

    final GetCashActivity activity;

    ApplyCashClickListener(GetCashActivity activity) 
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) 
    {
        if (!SystemUtils.isNetworkAvailable()) 
        {
            this.activity.showToast(R.string.net_error, false);
            
            return;
        }

        // Loading is shown before the request goes out. Both handlers get this listener, so they
        // can reach the activity when the reply arrives.
        this.activity.showLoading();
        WalletRepository.INSTANCE.applyGetCash(this.activity.getCardId(), this.activity.getMoney(), new WithdrawResultHandler(this), new WithdrawErrorHandler(this));
    }
    
}
