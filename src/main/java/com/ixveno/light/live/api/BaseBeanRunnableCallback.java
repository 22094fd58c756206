/*
 * Runs a no-argument function when a BaseBean request succeeds and ignores the response body;
 * errors keep BaseObserver's default handling.
 */
package com.ixveno.light.live.api;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.functions.Function0;

public final class BaseBeanRunnableCallback extends BaseObserver<BaseBean> {
   BaseBeanRunnableCallback(Function0 onComplete) {
      this.onComplete = onComplete;
   }

   @Override
   public void onSuccess(BaseBean bean) {
      this.onComplete.invoke();
   }

   final Function0 onComplete;
}
