package com.ixveno.light.activity.studyRoom;

import com.ixveno.light.bean.RoomProductBO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RoomProductCallback extends Lambda implements Function1 {


	@Override
	public Object invoke(Object obj) {
		invoke((RoomProductBO) obj);
		return Unit.INSTANCE;
	}


	/**
	 * Keeps the buyer's wallet and delivers loaded product data to the view. If no view is attached,
	 * the result is dropped.
	 */
	public final void invoke(RoomProductBO result) {
		Intrinsics.checkParameterIsNotNull(result, "it");
		this.presenter.mWalletInfo = result.getWallet_info();
		StudyRoomView2 view = (StudyRoomView2) this.presenter.getView();
		if (view != null) {
			view.setData(result);
		}
	}


	RoomProductCallback(StudyRoomPayPresenter studyRoomPayPresenter) {
		super(1);
		this.presenter = studyRoomPayPresenter;
	}

	final StudyRoomPayPresenter presenter;
}
