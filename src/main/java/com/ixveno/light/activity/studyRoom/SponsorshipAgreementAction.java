/*
 * Each time it is invoked, opens the sponsorship agreement page in the in-app web view from the
 * create-study-room activity, using a fixed address and page title.
 */
package com.ixveno.light.activity.studyRoom;

import com.ixveno.light.activity.WebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * description: 打开协议
 */
final class SponsorshipAgreementAction extends Lambda implements Function0 {

	final StudyRoomCreateActivity activity;

	@Override
	public Object invoke() {
		// Returns Unit because the Kotlin caller expects a Function0 result.
		openAgreement();
		return Unit.INSTANCE;
	}


	public final void openAgreement() {
		WebViewActivity.launch(this.activity, "http://activity.studyroom.example/protocol/sponsorshipAgreement.html", "Lumo赞助自习室要求");
	}


	SponsorshipAgreementAction(StudyRoomCreateActivity studyRoomActivity) {
		super(0);
		this.activity = studyRoomActivity;
	}
}
