/*
 * Handles the reply to a captcha send request started by the dialog. On success it starts the
 * countdown on the get-captcha view and confirms with a toast. On failure it shows the server's
 * error message, or a fixed failure string when that message is null or empty. Errors reported
 * through onError show the fixed failure string.
 */
package com.ixveno.light.wallet.widget;

import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.CaptchaPage;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.widget.toast.ToastHelper;

public final class CaptchaSendCallback extends BaseObserver<BaseBean> {

  final SafeConfirmDialog dialog;

  CaptchaSendCallback(final SafeConfirmDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onSuccess(final BaseBean baseBean) {

  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
    ToastHelper.showToast(dialog.getContext(), R.string.error_get_captcha_fail, false);
  }

  @Override
  public void onComplete() {
    super.onComplete();
  }

  @Override
  public void onNext(BaseBean baseBean) {
    super.onNext(baseBean);
    int code = baseBean.getErrorCode();
    if (baseBean.isResult()) {
      CaptchaPage.check(1, false);
      CaptchaPage.startCountdown((TextView) dialog.getContentView().findViewById(ViewIds.tv_get_captcha));
      ToastHelper.showToast(dialog.getContext(), R.string.str_captcha_send, true);
    } else if (StringUtils.isEmpty(dialog.getPhone())) {
      String errMsg = baseBean.getErrorMsg();
      if (errMsg != null && !"".equals(errMsg)) {
        ToastHelper.showToast(dialog.getContext(), errMsg, false);
      } else {
        ToastHelper.showToast(dialog.getContext(), R.string.error_get_captcha_fail, false);
      }
    } else {
      switch (code) {
        // With a phone set, error code 52 shows no toast; every other code falls through to the
        // same message-or-fallback toast as the branch above.
        case 52:
          break;
        default: {
          String errMsg = baseBean.getErrorMsg();
          if (errMsg != null && !"".equals(errMsg)) {
            ToastHelper.showToast(dialog.getContext(), errMsg, false);
          } else {
            ToastHelper.showToast(dialog.getContext(), R.string.error_get_captcha_fail, false);
          }
        }
      }
    }
  }

}
