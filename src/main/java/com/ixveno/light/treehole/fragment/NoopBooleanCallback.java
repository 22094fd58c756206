/*
 * One-argument Kotlin callback that accepts a Boolean and ignores it. The boxed invoke unboxes
 * first, so a null or non-Boolean argument throws. Callers share the single INSTANCE.
 */
package com.ixveno.light.treehole.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

 final class NoopBooleanCallback extends Lambda
        implements Function1 {
    public Object invoke(Object value) {
        this.invoke(((Boolean) value).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean value) {
    }

    NoopBooleanCallback() {
        super(1);
    }

     public static final NoopBooleanCallback INSTANCE = new NoopBooleanCallback();
}
