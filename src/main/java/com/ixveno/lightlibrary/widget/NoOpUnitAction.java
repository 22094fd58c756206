/*
 * Shared zero-argument function that runs an empty action and returns Unit.INSTANCE. It can be
 * passed wherever a Function0 callback is required but nothing should happen.
 */
package com.ixveno.lightlibrary.widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpUnitAction extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        this.invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
    }

    NoOpUnitAction() {
        super(0);
    }

    public static final NoOpUnitAction INSTANCE = new NoOpUnitAction();
}
