/*
 * Builds the create screen's popup asking whether to give up edited content. Cancel runs the
 * shared NoOpAction, and confirm closes the activity through FinishActivityAction.
 */
package com.ixveno.light.qa.activity;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

final class GiveUpDialogFactory extends kotlin.jvm.internal.Lambda<ConfirmPopupWindow> implements kotlin.jvm.functions.Function0<ConfirmPopupWindow> {
	final QaCreateActivity activity;

	GiveUpDialogFactory(QaCreateActivity activity) {
		super(0);
		this.activity = activity;
	}

	@Override
	public final ConfirmPopupWindow invoke() {
		ConfirmPopupWindow.ConfirmPopupWindowBuilder builder = new ConfirmPopupWindow.ConfirmPopupWindowBuilder(this.activity);
		// Cancel reuses the single shared no-op instance rather than a new object per dialog.
		kotlin.jvm.functions.Function0 cancelAction = NoOpAction.INSTANCE;
		return builder.setTitle(R.string.qa_give_up_edited_content).setCancelListener(cancelAction).setConfirmListener(new FinishActivityAction(this)).build();
	}
}
