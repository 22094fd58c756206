/*
 * Observer for BaseBean payment responses. On success it ignores the bean and runs the stored
 * no-argument Kotlin callback. Error code 0 shows a fixed toast, and other codes fall through to
 * BaseObserver's handler.
 */
package com.ixveno.light.callback;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.functions.Function0;

public final class PaymentCallback extends BaseObserver<BaseBean> {
   final Function0 callback;

   @Override
   public void onSuccess(BaseBean bean) {
      // The bean's contents are not read; reaching onSuccess is the only signal passed on.
      this.callback.invoke();
   }

   @Override
   public void onError(int code, String message) {
      // code 0 gets its own toast, every other code uses the default handling
      if (code == 0) {
         BaseApplication.app.showToast("支付失败", false);
      } else {
         super.onError(code, message);
      }

   }

   PaymentCallback(Function0 callback) {
      this.callback = callback;
   }
}
