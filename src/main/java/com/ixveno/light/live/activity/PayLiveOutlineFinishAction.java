/*
 * Finishes the activity of the exit dialog's creator when the confirm action is invoked, returning
 * Unit as Function0 requires.
 */
package com.ixveno.light.live.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Confirm action of the exit dialog. It finishes PayLiveOutlineActivity.
 */
final class PayLiveOutlineFinishAction extends Lambda implements Function0 {
	public final void execute() {
		this.host.activity.finish();
	}

	@Override
	public Object invoke() {
		execute();
		return Unit.INSTANCE;
	}

	PayLiveOutlineFinishAction(ExitConfirmDialogCreator host) {
		super(0);
		this.host = host;
	}

	private final ExitConfirmDialogCreator host;

}
