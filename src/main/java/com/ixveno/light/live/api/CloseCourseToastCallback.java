/*
 * Observer for BaseBean requests that hands a non-null success to callback. On an error with code
 * 0 it shows its own fixed failure text through activity.showToast, and other codes go to
 * BaseObserver.
 */
package com.ixveno.light.live.api;

import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CloseCourseToastCallback extends BaseObserver<BaseBean> {
   CloseCourseToastCallback(Function1 callback, BaseActivity activity) {
      this.callback = callback;
      this.activity = activity;
   }

   @Override
   public void onError(int code, String message) {
      // Code 0 replaces the base handling with the toast, so the base handler never sees it.
      if (code == 0) {
         this.activity.showToast("结束付费Live失败", false);
      } else {
         super.onError(code, message);
      }

   }

   @Override
   public void onSuccess(BaseBean bean) {
      Intrinsics.checkParameterIsNotNull(bean, "t");
      this.callback.invoke(bean);
   }

   final BaseActivity activity;
   final Function1 callback;
}
