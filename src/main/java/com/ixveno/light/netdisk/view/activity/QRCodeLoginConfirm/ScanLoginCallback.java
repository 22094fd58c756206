/*
 * Observer for the pan confirm request. A failed response or an error hides loading and shows a
 * toast, preferring the server's error message over the generic string; a successful one
 * broadcasts the net disk login success event, shows a success toast and asks the view to finish
 * through confirmLoginSuccess.
 */
package com.ixveno.light.netdisk.view.activity.QRCodeLoginConfirm;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.common.EventCodes;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.EventBusHelper;
import com.ixveno.lightlibrary.util.StringUtils;

class ScanLoginCallback extends BaseObserver<BaseBean> {
    final ConfirmLoginPresenterImpl presenter;

    ScanLoginCallback(ConfirmLoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public void onComplete() {
        super.onComplete();
    }

    public void onError(Throwable e) {
        super.onError(e);
        this.presenter.view.dismissLoading();
        this.presenter.view.showToast(R.string.err_scan_net_disk_login_code, false);
    }

    public void onNext(BaseBean baseBean) {
        super.onNext(baseBean);
        // A null body counts as failure; e.g. result false with an empty errorMsg shows the
        // generic string.
        if (baseBean == null || !baseBean.isResult()) {
            this.presenter.view.dismissLoading();
            if (baseBean == null || StringUtils.isEmpty(baseBean.getErrorMsg())) {
                this.presenter.view.showToast(R.string.err_scan_net_disk_login_code, false);
            } else {
                this.presenter.view.showToast(baseBean.getErrorMsg(), false);
            }
        } else {
            // The preparing page listens for this event and finishes too, so both pages close.
            EventBusHelper.post(new EventMessage(EventCodes.EVENT_NETDISK_LOGIN_SUCCESS));
            this.presenter.view.showToast(R.string.login_success, true);
            this.presenter.view.confirmLoginSuccess();
        }
    }

    public void onSuccess(BaseBean baseBean) {
    }
}
