/*
 * Confirm callback for the exit popup. It reaches the create activity through the factory that
 * built it and finishes it, and unsaved edits are dropped.
 */
package com.ixveno.light.live.activity;

import kotlin.jvm.functions.Function0;

final class FinishAction extends kotlin.jvm.internal.Lambda implements Function0 {
    final ExitConfirmDialogFactory factory;

    @Override
    public Object invoke() {
        finishActivity();
        return kotlin.Unit.INSTANCE;
    }

    public final void finishActivity() {
        this.factory.activity.finish();
    }

    FinishAction(ExitConfirmDialogFactory exitConfirmDialogFactory) {
        super(0);
        this.factory = exitConfirmDialogFactory;
    }
}
