package com.ixveno.light.activity;

import com.ixveno.light.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RequestErrorHandler extends Lambda implements Function1 {
    final CustomerServiceActivity activity;

    RequestErrorHandler(CustomerServiceActivity customerServiceActivity) {
        super(1);
        this.activity = customerServiceActivity;
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    /**
     * Every failure, whatever its type, shows the same short request-error toast. A null throwable
     * throws before the toast.
     */
    public final void invoke(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "it");
        this.activity.showToast(R.string.request_error, false);
    }
}
