/*
 * Result callback that shows the report-success string as a toast each time the request succeeds,
 * reading the text through the presenter's activity resources; completion and errors do nothing.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.BaseBean;

class ReportRoomSuccessToastCallback implements ResultCallback<BaseBean> {
    final LiveRoomPresenter owner;

    ReportRoomSuccessToastCallback(LiveRoomPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        BaseApplication.app.showToast(
                owner.activity.getResources().getString(R.string.string_report_success), true);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable error) {
    }
}
