/*
 * Failure callback for the second tab's shop list request in SetShopPopupWindow, built as a Kotlin
 * Function1 of arity one.
 */
package com.ixveno.light.widget;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.widget.toast.ToastHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Request failure for the second tab: error state on getGroupAdapter plus the generic
 * request_error toast.
 */
final class SecondShopListErrorHandler extends Lambda implements Function1 {
    final SetShopPopupWindow window;

    /**
     * Casts its argument to Throwable. The error itself is ignored; only the adapter state changes
     * and a fixed toast is shown.
     */
    @Override
    public Object invoke(Object o) {
        this.invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        this.window.getGroupAdapter().setDataError();
        ToastHelper.showToast(this.window.getContext(), Integer.valueOf(R.string.request_error), false);
    }

    SecondShopListErrorHandler(SetShopPopupWindow window) {
        super(1);
        this.window = window;
    }
}
