/*
 * Receives the server reply to the shield-chat request started by a BlacklistAction, holding that
 * action as its owner.
 */
package com.ixveno.light.msg.activity;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class ShieldChatCallback extends BaseObserver<BaseBean> {

    final BlacklistAction owner;

    ShieldChatCallback(BlacklistAction owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseBean baseBean) {

    }
}
