/*
 * Success callback for the wallet info request on the cash-out screen. It always hides loading
 * first. On a successful result it stores the wallet info and sets the activity's type from the
 * auth info type. On a failed result it shows the server's error message instead.
 */
package com.ixveno.light.wallet.activity;

import com.ixveno.light.bean.WalletInfoBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class WalletInfoSuccessAction extends Lambda<Unit> implements Function1<WalletInfoBean, Unit> {
   
    final GetCashActivity activity;

    WalletInfoSuccessAction(GetCashActivity activity) 
    {
        super(1);
        this.activity = activity;
    }


    public final Unit invoke(WalletInfoBean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        this.activity.dismissLoading();

        if (it.isResult()) 
        {
            this.activity.setWalletInfo(it.getWallet_info());
            GetCashActivity cashActivity = this.activity;
            WalletInfoBean.AuthInfoBean authInfo = it.getAuth_info();
            // auth_info must be non-null. A null value throws here, after the wallet info has been
            // stored but before any type is set.
            Intrinsics.checkExpressionValueIsNotNull(authInfo, "it.auth_info");
            int authType = authInfo.getType();
            int type;

            // auth types 1 and 3 map to type 1, all others to type 2
            if (authType != 1) 
            {
                WalletInfoBean.AuthInfoBean authInfoAgain = it.getAuth_info();
                Intrinsics.checkExpressionValueIsNotNull(authInfoAgain, "it.auth_info");
                if (authInfoAgain.getType() != 3) 
                {
                    type = 2;
                    cashActivity.setType(type);
                    // This early return sets type 2 and skips the assignment below. For example,
                    // auth type 2 ends here with type 2, while auth type 3 falls through to type
                    // 1.
                    return Unit.INSTANCE;
                }
            }

            type = 1;
            cashActivity.setType(type);
        } 
        else 
        {
            this.activity.showToast(it.getErrorMsg(), false);
        }
        return Unit.INSTANCE;
    }
}
