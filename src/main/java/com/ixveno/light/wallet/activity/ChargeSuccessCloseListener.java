/*
 * Click listener for the close button on the charge-success page. Each click that passes the
 * no-double-click filter finishes the activity and does nothing else.
 */
package com.ixveno.light.wallet.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

/**
 * 类说明：充值成功页面的关闭按钮点击监听
 **/
public final class ChargeSuccessCloseListener extends NoDoubleClickListener {

    ChargeSuccessCloseListener(ChargeSuccessActivity activity) {
        this.activity = activity;
    }

    final ChargeSuccessActivity activity;


    @Override
    public void onNoDoubleClick(View view) {
        this.activity.finish();
    }

}
