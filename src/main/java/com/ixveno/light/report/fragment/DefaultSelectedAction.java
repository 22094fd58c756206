/*
 * No-op function used as the image fragment's default selected callback. It lets the fragment
 * invoke the callback before a host installs its own; invoke returns Unit.
 */
package com.ixveno.light.report.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultSelectedAction extends Lambda
        implements Function0 {
    public static final DefaultSelectedAction INSTANCE = new DefaultSelectedAction();

    public final void invokeAction() {
    }

    @Override
    public Object invoke() {
        this.invokeAction();
        return Unit.INSTANCE;
    }

    DefaultSelectedAction() {
        super(0);
    }
}
