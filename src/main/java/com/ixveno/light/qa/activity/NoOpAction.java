/*
 * Shared callback that does nothing and returns Unit, for listeners where no action is wanted.
 */
package com.ixveno.light.qa.activity;

final class NoOpAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
	public static final NoOpAction INSTANCE = new NoOpAction();

	NoOpAction() {
		super(0);
	}

	@Override
	public Object invoke() {
		doNothing();
		return kotlin.Unit.INSTANCE;
	}

	public final void doNothing() {
	}
}
