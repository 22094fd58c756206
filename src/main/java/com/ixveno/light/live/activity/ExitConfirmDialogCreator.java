/*
 * Builds the outline screen's exit popup, which asks whether to leave and lose the edited content.
 * Cancel runs the shared no-op. Confirm runs a PayLiveOutlineFinishAction that is given this
 * creator and, through it, the activity.
 */
package com.ixveno.light.live.activity;

import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ExitConfirmDialogCreator extends Lambda<ConfirmPopupWindow> implements Function0<ConfirmPopupWindow> {
	@Override
	public final ConfirmPopupWindow invoke() {
		return new ConfirmPopupWindow.ConfirmPopupWindowBuilder(this.activity).setTitle("此时离开将丢失已编辑的内容,确认离开？").setCancelListener(EmptyAction.INSTANCE).setConfirmListener(new PayLiveOutlineFinishAction(this)).build();
	}

	ExitConfirmDialogCreator(PayLiveOutlineActivity activity) {
		super(0);
		this.activity = activity;
	}

	final PayLiveOutlineActivity activity;

}
