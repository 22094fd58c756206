/*
 * Zero-argument callback with an empty body, exposed as a shared singleton and returning Unit.
 */
package com.ixveno.lightlibrary.widget.report;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    NoOpAction() {
        super(0);
    }

    public final void doNothing() {
    }
}
