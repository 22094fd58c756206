/*
 * When a successful study-room payment result arrives, passes its order number to the presenter's
 * view. If no view is attached, the result is ignored.
 */
package com.ixveno.light.activity.studyRoom;

import com.ixveno.light.bean.SupportRoomResultBO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PaySuccessCallback extends Lambda implements Function1 {


	@Override
	public Object invoke(Object obj) {
		// Untyped Function1 entry point that casts the argument to the result type and returns
		// Unit.
		invoke((SupportRoomResultBO) obj);
		return Unit.INSTANCE;
	}


	public final void invoke(SupportRoomResultBO result) {
		Intrinsics.checkParameterIsNotNull(result, "it");
		StudyRoomView2 view = (StudyRoomView2) this.presenter.getView();
		if (view != null) {
			view.paySuccess(result.getOrder_no());
		}
	}


	PaySuccessCallback(StudyRoomPayPresenter studyRoomPayPresenter) {
		super(1);
		this.presenter = studyRoomPayPresenter;
	}

	final StudyRoomPayPresenter presenter;
}
