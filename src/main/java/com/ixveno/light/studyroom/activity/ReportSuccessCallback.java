/*
 * Result callback that shows the str_report_success toast by resource id on success. It never uses
 * the stored presenter, and completion and errors have no effect.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.BaseBean;

class ReportSuccessCallback implements ResultCallback<BaseBean> {
    final LiveRoomPresenter owner;

    ReportSuccessCallback(LiveRoomPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        BaseApplication.app.showToast(R.string.str_report_success, true);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable error) {
    }
}
