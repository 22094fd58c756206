/*
 * A Kotlin no-argument callback given to SoundCodeTipPopup. When invoked, it asks the owning
 * ReplaceBindPhone3Activity to send a captcha, then returns null.
 */
package com.ixveno.light.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class DismissLoadingCallback implements Function0<Unit> {
	final ReplaceBindPhone3PopupClickListener listener;

	DismissLoadingCallback(ReplaceBindPhone3PopupClickListener listener) {
		this.listener = listener;
	}

	@Override
	public Unit invoke() {
		listener.activity.sendCaptcha();

		return null;
	}
}
