/*
 * Share callback for the more popup; it forwards to the room list activity's share and returns
 * Unit.
 */
package com.ixveno.light.qa.activity;

final class ShareRoomAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
	ShareRoomAction(MoreMenuClickListener listener) {
		super(0);
		this.listener = listener;
	}

	@Override
	public Object invoke() {
		shareRoom();
		return kotlin.Unit.INSTANCE;
	}

	public final void shareRoom() {
		listener.activity.share();
	}

	final MoreMenuClickListener listener;
}
