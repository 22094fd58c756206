/*
 * Observer for the client scan request, keeping the scanned code. A successful response hands the
 * code to scanWebClientLoginSuccess, which opens the confirm page as the client type; a failed one
 * toasts the server message, or the generic string when there is none.
 */
package com.ixveno.light.netdisk.view.activity.QRCodeLoginPrepare;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.StringUtils;

class WebClientScanCallback extends BaseObserver<BaseBean> {
    final String scannedCode;

    final ScanLoginPresenterImpl presenter;

    WebClientScanCallback(ScanLoginPresenterImpl presenter, String scannedCode) {
        this.presenter = presenter;
        this.scannedCode = scannedCode;
    }

    public void onComplete() {
        super.onComplete();
        this.presenter.view.dismissLoading();
    }

    public void onError(Throwable e) {
        super.onError(e);
        // Loading is hidden here directly as well as in onComplete.
        this.presenter.view.dismissLoading();
        this.presenter.view.showToast(R.string.err_scan_net_disk_login_code, false);
    }

    public void onSuccess(BaseBean baseBean) {
    }

    public void onNext(BaseBean baseBean) {
        super.onNext(baseBean);
        // A null body and result false are both failures; e.g. result false with an empty errorMsg
        // shows the generic string.
        if (baseBean == null || !baseBean.isResult()) {
            if (baseBean == null || StringUtils.isEmpty(baseBean.getErrorMsg())) {
                this.presenter.view.showToast(R.string.err_scan_net_disk_login_code, false);
            } else {
                this.presenter.view.showToast(baseBean.getErrorMsg(), false);
            }
        } else {
            this.presenter.view.scanWebClientLoginSuccess(this.scannedCode);
        }
    }
}
