/*
 * Failure callback for SetShopPopupWindow requests that only need user feedback. For any Throwable
 * it shows the request_error toast and changes no adapter or window state, so the window stays
 * open.
 */
package com.ixveno.light.widget;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.widget.toast.ToastHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class GenericErrorHandler extends Lambda implements Function1 {
    final SetShopPopupWindow window;

    @Override
    public Object invoke(Object o) {
        this.invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        ToastHelper.showToast(this.window.getContext(), Integer.valueOf(R.string.request_error), false);
    }

    GenericErrorHandler(SetShopPopupWindow window) {
        super(1);
        this.window = window;
    }
}
