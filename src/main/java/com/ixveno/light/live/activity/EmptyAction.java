/*
 * Shared no-op function object for places that need a callback but should do nothing, such as the
 * exit popup's cancel button.
 */
package com.ixveno.light.live.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyAction extends Lambda implements Function0 {
	public final void execute() {
	}

	@Override
	public Object invoke() {
		execute();
		return Unit.INSTANCE;
	}

	EmptyAction() {
		super(0);
	}

	public static final EmptyAction INSTANCE = new EmptyAction();

}
