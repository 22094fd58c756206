/*
 * Zero-argument confirm action for the popup built by IntroDiscardDialogFactory. Confirming
 * finishes the IntroEditActivity that the factory holds, so the edited intro is dropped without
 * being saved here.
 */
package com.ixveno.light.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class IntroDiscardConfirmListener extends Lambda implements Function0 {
    final IntroDiscardDialogFactory factory;

    IntroDiscardConfirmListener(IntroDiscardDialogFactory introDiscardDialogFactory) {
        super(0);
        this.factory = introDiscardDialogFactory;
    }

    @Override
    public Object invoke() {
        onConfirm();
        return Unit.INSTANCE;
    }

    public final void onConfirm() {
        this.factory.activity.finish();
    }
}
