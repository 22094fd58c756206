/*
 * Callback that opens the user service agreement page in WebViewActivity from the create screen,
 * with a fixed page title, and returns Unit.
 */
package com.ixveno.light.qa.activity;

import com.ixveno.light.activity.WebViewActivity;

final class OpenUserAgreementAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
	OpenUserAgreementAction(QaCreateActivity activity) {
		super(0);
		this.activity = activity;
	}

	@Override
	public Object invoke() {
		openUserAgreement();
		return kotlin.Unit.INSTANCE;
	}

	public final void openUserAgreement() {
		WebViewActivity.launch(activity,
				"http://web.example/CommonWeb/protocol/userService.html",
				"用户协议");
	}

	final QaCreateActivity activity;
}
