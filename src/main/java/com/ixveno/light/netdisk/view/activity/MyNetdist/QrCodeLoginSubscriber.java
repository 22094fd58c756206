/*
 * Handles the server reply after a scanned login code is submitted, keeping the code so it can be
 * passed on. On success it opens QRCodeLoginConfirmActivity with the code. Otherwise it shows the
 * server's message or a generic scan error. It reports to the activity directly rather than
 * through a presenter view, and hides the loading indicator in onComplete.
 */
package com.ixveno.light.netdisk.view.activity.MyNetdist;

import android.content.Intent;

import com.ixveno.light.R;
import com.ixveno.light.netdisk.view.activity.QRCodeLoginConfirm.QRCodeLoginConfirmActivity;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.StringUtils;

class QrCodeLoginSubscriber extends BaseObserver<BaseBean> {

    final MyNetdiskActivity activity;
    final String code;

    QrCodeLoginSubscriber(final MyNetdiskActivity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onSuccess(BaseBean t) {

    }

    @Override
    public void onComplete() {
        super.onComplete();
        activity.dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Hides the loading indicator on the error path too, before the error toast.
        onComplete();
        activity.showToast(R.string.err_scan_net_disk_login_code, false);
    }

    @Override
    public void onNext(BaseBean t) {
        super.onNext(t);
        if (t != null && t.isResult()) {
            Intent intent = new Intent();
            // The same code that the server accepted is handed on under the CODE key.
            intent.putExtra("CODE", code);
            intent.setClass(activity, QRCodeLoginConfirmActivity.class);
            activity.startActivity(intent);
        } else if (t != null && !StringUtils.isEmpty(t.getErrorMsg())) {
            activity.showToast(t.getErrorMsg(), false);
        } else {
            activity.showToast(R.string.err_scan_net_disk_login_code, false);
        }
    }
}
