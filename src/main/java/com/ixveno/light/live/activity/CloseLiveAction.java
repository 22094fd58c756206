/*
 * No-argument function object that calls closeLive on the live-open screen when invoked and
 * returns Unit, so Kotlin code can use it as a lambda.
 */
package com.ixveno.light.live.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CloseLiveAction extends Lambda implements Function0 {
	public final void execute() {
		this.activity.closeLive();
	}

	@Override
	public Object invoke() {
		execute();
		return Unit.INSTANCE;
	}

	CloseLiveAction(LiveOpenActivity activity) {
		super(0);
		this.activity = activity;
	}

	private final LiveOpenActivity activity;

}
