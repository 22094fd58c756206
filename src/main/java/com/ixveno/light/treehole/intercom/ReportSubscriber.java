/*
 * Observer for a report request. It shows a toast with the report-success string when the server
 * result succeeds, or the server's error text when the result fails and that text is not empty.
 */
package com.ixveno.light.treehole.intercom;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class ReportSubscriber extends BaseObserver<BaseBean> {
    final IntercomRoomRepository owner;

    ReportSubscriber(IntercomRoomRepository intercomRoomRepository) {
        this.owner = intercomRoomRepository;
    }

    @Override
    public void onNext(BaseBean baseBean) {
        // A null bean, or a failed result with an empty message, shows no toast.
        super.onNext(baseBean);
        if (baseBean != null) {
            if (baseBean.isResult()) {
                BaseApplication app = BaseApplication.app;
                app.showToast(app.getResources().getString(R.string.string_report_success), true);
            } else if (!StringUtil.isEmpty(baseBean.getErrorMsg())) {
                BaseApplication.app.showToast(baseBean.getErrorMsg(), true);
            }
        }
    }

    /**
     * The response is handled in onNext, so onSuccess is left empty.
     */
    @Override
    public void onSuccess(BaseBean baseBean) {
    }
}
