/*
 * Handles the server reply to an Alipay order request made by AlipayOrderResultListener, and
 * reaches the view through that listener's presenter. Both outcomes dismiss the loading indicator.
 * Success hands the order to the view's requestAliSuccess, and failure then falls back to the base
 * observer's handling.
 */
package com.ixveno.light.activity.studyRoom;

import com.ixveno.lightlibrary.bean.AlipayOrderBean;
import com.ixveno.lightlibrary.mvp.MvpView2;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.internal.Intrinsics;

public final class AlipayOrderCallback extends BaseObserver<AlipayOrderBean> {

	final AlipayOrderResultListener payListener;

	@Override
	public void onError(int code, String errorMsg) {
		MvpView2 view = (StudyRoomView2) this.payListener.presenter.getView();
		if (view != null) {
			view.dismissLoading();
		}
		super.onError(code, errorMsg);
	}

	@Override
	public void onSuccess(AlipayOrderBean t) {
		Intrinsics.checkParameterIsNotNull(t, "t");
		// With no attached view, the order result is dropped and no UI is touched.
		if (this.payListener.presenter.getView() == null) {
			return;
		}
		this.payListener.presenter.getView().dismissLoading();
		this.payListener.presenter.getView().requestAliSuccess(t);
	}

	AlipayOrderCallback(AlipayOrderResultListener alipayOrderResultListener) {
		super();
		this.payListener = alipayOrderResultListener;
	}
}
