/*
 * Result callback for the kick request sent by KickMemberClickListener. Success shows the
 * kicked-out toast string. Error and completion do nothing, so a failed kick gives no feedback.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.BaseBean;

class KickMemberCallback implements ResultCallback<BaseBean> {
    final KickMemberClickListener outer;

    KickMemberCallback(KickMemberClickListener kickMemberClickListener) {
        this.outer=kickMemberClickListener;
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        BaseApplication.app.showToast(R.string.string_kickout, true);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
