/*
 * Confirm action of the give-up dialog; it finishes the create activity held by the factory and
 * returns Unit.
 */
package com.ixveno.light.qa.activity;

final class FinishActivityAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
	FinishActivityAction(GiveUpDialogFactory factory) {
		super(0);
		this.factory = factory;
	}

	@Override
	public Object invoke() {
		finishActivity();
		return kotlin.Unit.INSTANCE;
	}

	public final void finishActivity() {
		this.factory.activity.finish();
	}

	final GiveUpDialogFactory factory;
}
