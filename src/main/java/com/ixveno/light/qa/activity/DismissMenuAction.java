/*
 * Close callback for the more popup; it calls the room list activity's onMenuClose and returns
 * Unit.
 */
package com.ixveno.light.qa.activity;

final class DismissMenuAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
	DismissMenuAction(MoreMenuClickListener listener) {
		super(0);
		this.listener = listener;
	}

	@Override
	public Object invoke() {
		dismissMenu();
		return kotlin.Unit.INSTANCE;
	}

	public final void dismissMenu() {
		listener.activity.onMenuClose();
	}

	final MoreMenuClickListener listener;
}
