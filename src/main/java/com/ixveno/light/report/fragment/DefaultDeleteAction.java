/*
 * No-op function used as the image fragment's default delete callback. It lets the fragment invoke
 * the callback before a host installs its own; invoke returns Unit.
 */
package com.ixveno.light.report.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultDeleteAction extends Lambda
        implements Function0 {
    public static final DefaultDeleteAction INSTANCE = new DefaultDeleteAction();

    public final void invokeAction() {
    }

    @Override
    public Object invoke() {
        this.invokeAction();
        return Unit.INSTANCE;
    }

    DefaultDeleteAction() {
        super(0);
    }
}
