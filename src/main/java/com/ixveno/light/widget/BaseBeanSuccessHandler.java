/*
 * Handles the reply to a request made from SetShopPopupWindow, packaged as a one-argument Kotlin
 * function. A BaseBean whose isResult() is true posts an EventMessage with code 4369 and closes
 * the window. A false result leaves the window open and shows the request_error toast.
 */
package com.ixveno.light.widget;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.util.EventBusHelper;
import com.ixveno.lightlibrary.widget.toast.ToastHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BaseBeanSuccessHandler extends Lambda implements Function1 {
    final SetShopPopupWindow window;

    /**
     * Entry point for the untyped Function1 call. It casts the argument to BaseBean, so an
     * argument of another type throws ClassCastException.
     */
    @Override
    public Object invoke(Object o) {
        this.invoke((BaseBean) o);
        return Unit.INSTANCE;
    }

    public final void invoke(BaseBean it) {
        if (it.isResult()) {
            EventBusHelper.post(new EventMessage<>(4369, null));
            this.window.dismiss();
        } else {
            ToastHelper.showToast(this.window.getContext(), Integer.valueOf(R.string.request_error), false);
        }
    }

    BaseBeanSuccessHandler(SetShopPopupWindow window) {
        super(1);
        this.window = window;
    }
}
