/*
 * A shared, stateless no-op used as the cancel listener of the cancel-confirm popup; invoke
 * returns Unit.INSTANCE, the value Kotlin expects from a Function0 that returns nothing.
 */
package com.ixveno.light.post.widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyCancelAction extends Lambda implements Function0 {
    public static final EmptyCancelAction INSTANCE = new EmptyCancelAction();

    public final void invokeCancel() {
    }

    EmptyCancelAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.invokeCancel();
        return Unit.INSTANCE;
    }
}
