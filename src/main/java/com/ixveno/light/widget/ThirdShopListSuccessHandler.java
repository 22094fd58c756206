/*
 * Success callback for the third tab's shop list request, wrapped as a Kotlin Function1 of arity
 * one whose Unit result is discarded.
 */
package com.ixveno.light.widget;

import com.ixveno.light.bean.ShopBean;
import com.ixveno.lightlibrary.widget.toast.ToastHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the third tab's shop list response and feeds getLiveAdapter.
 */
final class ThirdShopListSuccessHandler extends Lambda implements Function1 {
    final SetShopPopupWindow window;

    @Override
    public Object invoke(Object o) {
        this.invoke((ShopBean) o);
        return Unit.INSTANCE;
    }

    /**
     * A reply with isResult() false counts as a failure. The live adapter is put into its error
     * state, and the server's own error message is toasted instead of request_error.
     */
    public final void invoke(ShopBean it) {
        if (it.isResult()) {
            this.window.getLiveAdapter().setNewData(it.getList());
        } else {
            this.window.getLiveAdapter().setDataError();
            ToastHelper.showToast(this.window.getContext(), it.getErrorMsg(), false);
        }
    }

    ThirdShopListSuccessHandler(SetShopPopupWindow window) {
        super(1);
        this.window = window;
    }
}
