/*
 * Shared Kotlin no-argument function in the manager package. invoke runs an empty perform and
 * returns Unit.
 */
package com.ixveno.lightlibrary.manager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoopAction extends Lambda implements Function0 {

    public static final NoopAction INSTANCE = new NoopAction();

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    NoopAction() {
        super(0);
    }

    public final void perform() {
    }
}
