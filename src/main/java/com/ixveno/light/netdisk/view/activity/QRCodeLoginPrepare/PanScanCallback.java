/*
 * Observer for the pan scan request, holding the scanned code so that a success can hand it to the
 * view. A successful response calls scanWebLoginSuccess, which opens the confirm page; a failed
 * one toasts the server message or the generic string. Loading is hidden in onComplete.
 */
package com.ixveno.light.netdisk.view.activity.QRCodeLoginPrepare;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.StringUtils;

class PanScanCallback extends BaseObserver<BaseBean> {
    final String scannedCode;

    final ScanLoginPresenterImpl presenter;

    PanScanCallback(ScanLoginPresenterImpl presenter, String scannedCode) {
        this.presenter = presenter;
        this.scannedCode = scannedCode;
    }

    public void onComplete() {
        super.onComplete();
        this.presenter.view.dismissLoading();
    }

    public void onError(Throwable throwable) {
        super.onError(throwable);
        // onError reuses onComplete to hide loading before the toast.
        onComplete();
        this.presenter.view.showToast(R.string.err_scan_net_disk_login_code, false);
    }

    public void onNext(BaseBean baseBean) {
        super.onNext(baseBean);
        if (baseBean == null || !baseBean.isResult()) {
            if (baseBean == null || StringUtils.isEmpty(baseBean.getErrorMsg())) {
                this.presenter.view.showToast(R.string.err_scan_net_disk_login_code, false);
            } else {
                this.presenter.view.showToast(baseBean.getErrorMsg(), false);
            }
        } else {
            // The same code is passed on for the confirm step.
            this.presenter.view.scanWebLoginSuccess(this.scannedCode);
        }
    }

    public void onSuccess(BaseBean baseBean) {
    }
}
