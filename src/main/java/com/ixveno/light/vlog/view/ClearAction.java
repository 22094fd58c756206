/*
 * A shared Kotlin no-argument action that does nothing, used as an empty clear callback.
 */
package com.ixveno.light.vlog.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ClearAction extends Lambda implements Function0 {
    public static final ClearAction INSTANCE = new ClearAction();

    ClearAction() {
        super(0);
    }

    public final void perform() {
    }

    /**
     * Runs the empty body and returns Unit, as a Kotlin Function0 call expects.
     */
    @Override
    public Object invoke() {
        this.perform();
        return Unit.INSTANCE;
    }
}
