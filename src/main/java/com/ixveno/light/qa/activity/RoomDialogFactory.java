/*
 * Factory that builds a new QaActionPopup, bound to the room list activity, on each invoke.
 */
package com.ixveno.light.qa.activity;

import com.ixveno.light.qa.dlg.QaActionPopup;

final class RoomDialogFactory extends kotlin.jvm.internal.Lambda<QaActionPopup> implements kotlin.jvm.functions.Function0<QaActionPopup> {
	final QaRoomListActivity activity;

	RoomDialogFactory(QaRoomListActivity activity) {
		super(0);
		this.activity = activity;
	}

	@Override
	public final QaActionPopup invoke() {
		return new QaActionPopup(this.activity);
	}
}
