/*
 * Shared no-op callback for a Boolean. The generic invoke unboxes its argument, so null or a
 * non-Boolean throws; otherwise it returns Unit.
 */
package com.ixveno.light.vlog.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ClipFragmentBooleanCallback extends Lambda implements Function1 {
    public static final ClipFragmentBooleanCallback INSTANCE = new ClipFragmentBooleanCallback();

    public final void invoke(boolean value) {
    }

    ClipFragmentBooleanCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        this.invoke(((Boolean)value).booleanValue());
        return Unit.INSTANCE;
    }
}
