/*
 * Result handler for a verification-code send request, holding a CountdownHolder that supplies the
 * activity, the popup and the countdown text view. Both outcomes hide the activity's loading
 * indicator when an activity is present and dismiss the popup. An error shows the countdown text
 * again and passes on to BaseObserver's error handling. A success calls CaptchaPage.check and
 * starts the countdown on that text view.
 */
package com.ixveno.light.widget;

import android.view.View;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.CaptchaPage;

public final class SendCodeCallback extends BaseObserver<BaseBean> {

    final CountdownHolder holder;

    SendCodeCallback(CountdownHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onError(int code, String msg) {
        if (holder.activity != null) {
            holder.activity.dismissLoading();
        }
        // The popup is dismissed even when the activity is null, in which case null is passed to
        // popupWindowDismiss.
        holder.popup.popupWindowDismiss(holder.activity);
        holder.countdownText.setVisibility(View.VISIBLE);
        super.onError(code, msg);

    }

    @Override
    public void onSuccess(BaseBean bean) {
        if (holder.activity != null) {
            holder.activity.dismissLoading();
        }
        holder.popup.popupWindowDismiss(holder.activity);
        CaptchaPage.check(1, false);
        CaptchaPage.startCountdown(holder.countdownText);
    }
}
