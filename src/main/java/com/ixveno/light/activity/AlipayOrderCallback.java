/*
 * Takes the server's Alipay order response, hands its order string to the Alipay SDK's PayTask and
 * reports the result in the hosting CommonWebViewActivity. onComplete dismisses the loading
 * indicator that payWithAlipay showed, and onError goes through onComplete before showing the
 * failure toast. On success, the blocking payV2 call emits the "resultStatus" entry of its result
 * map. The subscriber maps that status to a toast, and only the "9000" status also calls the
 * page's paySuccess() JavaScript function.
 */
package com.ixveno.light.activity;

import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.AlipayOrderBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class AlipayOrderCallback extends BaseObserver<AlipayOrderBean> {
    /**
     * Host activity; it supplies the PayTask context, the webView for the JavaScript call and the
     * toasts.
     */
    final CommonWebViewActivity activity;

    AlipayOrderCallback(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        this.activity.dismissLoading();
    }

    @Override
    public void onError(int code, String message) {
        // Routing through onComplete makes the loading indicator disappear on errors as well as on
        // normal completion.
        onComplete();
        this.activity.showToast(R.string.pay_fail, false);
    }

    @Override
    public void onSuccess(AlipayOrderBean order) {
        String orderInfo = order.getData();
        final PayTask alipay = new PayTask(activity);
        // The pay call blocks, so it runs on the io scheduler; the result is handled on the main thread
        Observable.create(emitter -> {
            Map<String, String> result = alipay.payV2(orderInfo, true);
            // Exactly one item is emitted and the emitter is never completed; a missing
            // "resultStatus" key gives a null value here.
            emitter.onNext(result.get("resultStatus"));
        }).observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(payStatus -> {
            String status;
            if (payStatus != null) {
                status = payStatus.toString();
            } else {
                status = null;
            }
            // TextUtils.equals accepts null, so a null status falls through to the failure toast;
            // "9000" gives the success path, "6001" the cancel toast, and any other value the
            // failure toast.
            if (TextUtils.equals(status, "9000")) {
                activity.webView.loadUrl("javascript:paySuccess()");
                activity.showToast(R.string.pay_success, true);
            } else if (TextUtils.equals(status, "6001")) {
                activity.showToast(R.string.pay_cancel, false);
            } else {
                activity.showToast(R.string.pay_fail, false);
            }
        });
    }
}
