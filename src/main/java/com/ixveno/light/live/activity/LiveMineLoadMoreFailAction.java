/*
 * No-argument function object that calls loadMoreFail on the my-live screen's adapter when
 * invoked, and returns Unit.
 */
package com.ixveno.light.live.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LiveMineLoadMoreFailAction extends Lambda implements Function0 {
	public final void loadMoreFailed() {
		this.activity.getMAdapter().loadMoreFail();
	}

	@Override
	public Object invoke() {
		loadMoreFailed();
		return Unit.INSTANCE;
	}

	LiveMineLoadMoreFailAction(LiveMineActivity activity) {
		super(0);
		this.activity = activity;
	}

	private final LiveMineActivity activity;

}
