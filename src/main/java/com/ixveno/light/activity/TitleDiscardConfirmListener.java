/*
 * Zero-argument confirm action for the popup built by TitleDiscardDialogFactory. Confirming
 * finishes the TitleEditActivity that the factory holds, so the edited title is dropped without
 * being saved here.
 */
package com.ixveno.light.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TitleDiscardConfirmListener extends Lambda implements Function0 {
    final TitleDiscardDialogFactory factory;

    TitleDiscardConfirmListener(TitleDiscardDialogFactory titleDiscardDialogFactory) {
        super(0);
        this.factory = titleDiscardDialogFactory;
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
