/*
 * Adapts a BaseObserver for ApplyBean responses to a Kotlin function. A successful bean goes
 * unchanged to the stored callback. Error code 0 shows a fixed toast, and other codes fall through
 * to BaseObserver's handler.
 */
package com.ixveno.light.callback;

import com.ixveno.light.identify.bean.ApplyBean;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.functions.Function1;

public final class ApplyCallback extends BaseObserver<ApplyBean> {
   final Function1 callback;

   @Override
   public void onSuccess(ApplyBean bean) {
      this.callback.invoke(bean);
   }

   @Override
   public void onError(int code, String message) {
      // code 0 gets its own toast, every other code uses the default handling
      if (code == 0) {
         BaseApplication.app.showToast("提交失败", false);
      } else {
         super.onError(code, message);
      }

   }

   /**
    * Package-private, so only code in this package can create one around a callback.
    */
   ApplyCallback(Function1 callback) {
      this.callback = callback;
   }
}
