/*
 * Success callback for the second tab's shop list request, wrapped as a Kotlin Function1 of arity
 * one whose Unit result is discarded.
 */
package com.ixveno.light.widget;

import com.ixveno.light.bean.ShopBean;
import com.ixveno.lightlibrary.widget.toast.ToastHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the second tab's shop list response and feeds getGroupAdapter.
 */
final class SecondShopListSuccessHandler extends Lambda implements Function1 {
    final SetShopPopupWindow window;

    @Override
    public Object invoke(Object o) {
        this.invoke((ShopBean) o);
        return Unit.INSTANCE;
    }

    /**
     * A reply with isResult() false is handled like a failure. The group adapter goes into its
     * error state, and the toast shows the server's error message rather than the generic
     * request_error text.
     */
    public final void invoke(ShopBean it) {
        if (it.isResult()) {
            this.window.getGroupAdapter().setNewData(it.getList());
        } else {
            this.window.getGroupAdapter().setDataError();
            ToastHelper.showToast(this.window.getContext(), it.getErrorMsg(), false);
        }
    }

    SecondShopListSuccessHandler(SetShopPopupWindow window) {
        super(1);
        this.window = window;
    }
}
