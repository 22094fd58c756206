/*
 * Request observer that ends in onComplete on both success and error. The success body is ignored,
 * and an error first goes through BaseObserver's own handling.
 */
package com.ixveno.light.live.activity;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.internal.Intrinsics;

public final class LiveCompleteObserver extends BaseObserver<BaseBean> {
	@Override
	public void onSuccess(BaseBean data) {
		super.onComplete();
	}

	@Override
	public void onError(Throwable e) {
		Intrinsics.checkParameterIsNotNull(e, "e");
		super.onError(e);
		onComplete();
	}

	LiveCompleteObserver() {}
}
