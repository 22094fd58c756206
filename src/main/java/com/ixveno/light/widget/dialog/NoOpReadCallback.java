/*
 * Zero-argument Kotlin function that does nothing and returns Unit. Its single shared INSTANCE is
 * the default read callback of ChannelActionDlg.
 */
package com.ixveno.light.widget.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpReadCallback extends Lambda implements Function0 {
    public static final NoOpReadCallback INSTANCE = new NoOpReadCallback();

    public final void invokeUnit() {
    }

    NoOpReadCallback() {
        // An arity of 0 matches Function0.
        super(0);
    }

    @Override
    public Object invoke() {
        this.invokeUnit();
        return Unit.INSTANCE;
    }
}
