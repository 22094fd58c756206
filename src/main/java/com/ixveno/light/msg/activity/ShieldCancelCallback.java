package com.ixveno.light.msg.activity;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

/**
 * The server has lifted the shield; errors fall through to the BaseObserver handling.
 */
class ShieldCancelCallback extends BaseObserver<BaseBean> {
    final PrivateLetterSettingActivity activity;

    ShieldCancelCallback(PrivateLetterSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
    }
}
