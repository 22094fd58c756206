/*
 * Success callback for the first tab's shop list request, wrapped as a Kotlin Function1 of arity
 * one whose Unit result is discarded.
 */
package com.ixveno.light.widget;

import com.ixveno.light.bean.ShopBean;
import com.ixveno.lightlibrary.widget.toast.ToastHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the first tab's shop list response and feeds getAlbumAdapter.
 */
final class FirstShopListSuccessHandler extends Lambda implements Function1 {
    final SetShopPopupWindow window;

    @Override
    public Object invoke(Object o) {
        this.invoke((ShopBean) o);
        return Unit.INSTANCE;
    }

    /**
     * A response that arrives but reports isResult() false is treated like a failed request. The
     * adapter goes into its error state, and the server's own error message is toasted instead of
     * the generic request_error text.
     */
    public final void invoke(ShopBean it) {
        if (it.isResult()) {
            this.window.getAlbumAdapter().setNewData(it.getList());
        } else {
            this.window.getAlbumAdapter().setDataError();
            ToastHelper.showToast(this.window.getContext(), it.getErrorMsg(), false);
        }
    }

    FirstShopListSuccessHandler(SetShopPopupWindow window) {
        super(1);
        this.window = window;
    }
}
