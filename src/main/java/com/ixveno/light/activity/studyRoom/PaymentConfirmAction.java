/*
 * Runs when the user confirms the pay popup built by StudyRoomPayButtonListener; it reaches the
 * activity through that listener and submits the room.
 */
package com.ixveno.light.activity.studyRoom;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PaymentConfirmAction extends Lambda implements Function0 {


	final StudyRoomPayButtonListener listener;

	@Override
	public Object invoke() {
		submit();
		return Unit.INSTANCE;
	}


	public final void submit() {
		this.listener.activity.submitRoom();
	}


	PaymentConfirmAction(StudyRoomPayButtonListener listener) {
		super(0);
		this.listener = listener;
	}

}
