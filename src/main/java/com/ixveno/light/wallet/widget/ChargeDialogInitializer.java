/*
 * Lazy initializer for ChargeDialog's click listener. It holds the dialog and its pay callback so
 * that the listener can reach both.
 */
package com.ixveno.light.wallet.widget;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ChargeDialogInitializer extends Lambda<ChargeDialogClickListener> implements Function0<ChargeDialogClickListener> {
    final ChargeDialog dialog;
    final ChargeDialog.OnPayClickListener listener;

    @Override
    public final ChargeDialogClickListener invoke() {
        // Each call builds a new listener. ChargeDialog wraps this initializer in LazyKt.lazy, so
        // the four views share the single instance created on first access.
        return new ChargeDialogClickListener(this);
    }

    ChargeDialogInitializer(ChargeDialog dialog, ChargeDialog.OnPayClickListener listener) {
        super(0);
        this.dialog = dialog;
        this.listener = listener;
    }
}
