/*
 * Session callback that starts a WeChat pay order once a session string arrives. It sends the
 * activity's pay description, pay type and request code along with that string, and routes the
 * reply to WeixinOrderCallback.
 */
package com.ixveno.light.identify.activity;

import com.ixveno.light.api.PayOrderRepository;
import com.ixveno.lightlibrary.session.callback.SessionCallback;

final class WeixinPayStarter
implements SessionCallback {

    @Override
    public final void onResult(String str) {
        PayOrderRepository.obtain().weixinPayOrder(0, this.activity.getPayDesc(), this.activity.getPayType(), this.activity.requestCode, str, new WeixinOrderCallback(this));
    }
    WeixinPayStarter(IdentifyActivity identifyActivity) {
        this.activity = identifyActivity;
    }

    final IdentifyActivity activity;
}
