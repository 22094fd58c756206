/*
 * Lazy supplier of the detail screen's live id. It reads the liveId string extra from the launch
 * intent and parses it as a long.
 */
package com.ixveno.light.live.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LiveIdLoader extends Lambda implements Function0 {
	public final long loadLiveId() {
		String stringExtra = this.activity.getIntent().getStringExtra("liveId");
		Intrinsics.checkExpressionValueIsNotNull(stringExtra, "intent.getStringExtra(\"liveId\")");
		// If the extra is missing, the null check throws; if it is not numeric, this call throws
		// NumberFormatException.
		return Long.parseLong(stringExtra);
	}

	@Override
	public Object invoke() {
		return Long.valueOf(loadLiveId());
	}

	LiveIdLoader(PayLiveDetailActivity activity) {
		super(0);
		this.activity = activity;
	}

	private final PayLiveDetailActivity activity;

}
