/*
 * Kotlin function object that handles a failed request in CustomerServiceActivity by showing the
 * request_error toast and returning Unit; the error itself is not inspected.
 */
package com.ixveno.light.activity;

import com.ixveno.light.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RequestErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    final CustomerServiceActivity activity;

    RequestErrorHandler(CustomerServiceActivity customerServiceActivity) {
        // Arity 1 tells the Kotlin Lambda base class that invoke takes one argument.
        super(1);
        this.activity = customerServiceActivity;
    }

    @Override
    public Unit invoke(Throwable th) {
        // A null throwable makes this check throw before any toast is shown.
        Intrinsics.checkParameterIsNotNull(th, "it");
        this.activity.showToast(R.string.request_error, false);
        return Unit.INSTANCE;
    }
}
