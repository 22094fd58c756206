/*
 * Kotlin function object that turns an integer into its decimal string.
 */
package com.ixveno.light.report.fragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IntToStringFunction extends Lambda
        implements Function1 {
    public static final IntToStringFunction INSTANCE = new IntToStringFunction();

    public final String invoke(int change) {
        return String.valueOf(change);
    }

    @Override
    public Object invoke(Object value) {
        // The boxed argument must be a Number. For example, 42 gives "42", a Long is cut to int
        // first, and any other type throws ClassCastException.
        return this.invoke(((Number) value).intValue());
    }

    IntToStringFunction() {
        super(1);
    }
}
