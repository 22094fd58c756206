/*
 * Once a session value is obtained, requests an Alipay order from the payment repository. It uses
 * the presenter's pay description and pay type with the chosen package's price, and routes the
 * reply to an AlipayOrderCallback built around this listener.
 */
package com.ixveno.light.activity.studyRoom;

import com.ixveno.light.api.PayOrderRepository;
import com.ixveno.light.bean.ProductPackage;
import com.ixveno.lightlibrary.helper.session.SessionCallback;

final class AlipayOrderResultListener implements SessionCallback {


	@Override
	public final void onResult(String session) {
		PayOrderRepository.obtain().alipayOrder(0, this.presenter.getPayDesc(), this.presenter.getPayType(), this.productPackage.getPrice(), session, new AlipayOrderCallback(this));
	}

	/**
	 * The callback reads this presenter to reach the view.
	 */
	final StudyRoomPayPresenter presenter;

	final ProductPackage productPackage;

	AlipayOrderResultListener(StudyRoomPayPresenter studyRoomPayPresenter, ProductPackage productPackage) {
		this.presenter = studyRoomPayPresenter;
		this.productPackage = productPackage;
	}
}
