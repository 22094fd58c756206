/*
 * Observer for the client confirm request, keeping the type it was sent with. Failures hide
 * loading and toast the server message when present; success calls confirmLoginSuccess on the
 * view, and both the success toast and the generic failure toast are skipped when type is 0.
 */
package com.ixveno.light.netdisk.view.activity.QRCodeLoginConfirm;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.StringUtils;

class WebClientConfirmCallback extends BaseObserver<BaseBean> {
    final int type;
    final ConfirmLoginPresenterImpl presenter;

    WebClientConfirmCallback(ConfirmLoginPresenterImpl presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    public void onComplete() {
        super.onComplete();
    }

    public void onError(Throwable e) {
        super.onError(e);
        this.presenter.view.dismissLoading();
        this.presenter.view.showToast(R.string.err_scan_net_disk_login_code, false);
    }

    public void onSuccess(BaseBean baseBean) {
        this.presenter.view.dismissLoading();
    }

    public void onNext(BaseBean baseBean) {
        super.onNext(baseBean);
        if (baseBean == null || !baseBean.isResult()) {
            this.presenter.view.dismissLoading();
            if (baseBean == null || StringUtils.isEmpty(baseBean.getErrorMsg())) {
                // With type 0 and no server message the failure is silent apart from hiding
                // loading.
                if (this.type == 0) {
                    return;
                }
                this.presenter.view.showToast(R.string.err_scan_net_disk_login_code, false);
                return;
            }
            this.presenter.view.showToast(baseBean.getErrorMsg(), false);
            return;
        }
        // Finishing is requested before the toast; for type 0 nothing follows it.
        this.presenter.view.confirmLoginSuccess();
        if (this.type == 0) {
            return;
        }
        this.presenter.view.showToast(R.string.login_success, true);
    }
}
