/*
 * Observer for LiveInfoResponseBean that forwards a non-null success to callback. An error with
 * code 0 gets a fixed failure toast on the activity, and other codes fall through to BaseObserver.
 */
package com.ixveno.light.live.api;

import com.ixveno.light.live.bean.LiveInfoResponseBean;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LiveInfoCallback extends BaseObserver<LiveInfoResponseBean> {
   LiveInfoCallback(Function1 callback, BaseActivity activity) {
      this.callback = callback;
      this.activity = activity;
   }

   @Override
   public void onError(int code, String message) {
      // Code 0 shows the toast and skips super.onError, while every other code takes the base
      // path.
      if (code == 0) {
         this.activity.showToast("获取直播数据失败", false);
      } else {
         super.onError(code, message);
      }

   }

   @Override
   public void onSuccess(LiveInfoResponseBean bean) {
      Intrinsics.checkParameterIsNotNull(bean, "t");
      this.callback.invoke(bean);
   }

   final BaseActivity activity;
   final Function1 callback;
}
