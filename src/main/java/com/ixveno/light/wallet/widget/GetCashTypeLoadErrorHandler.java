/*
 * Failure callback for the popup's list request. It marks the pending load-more as failed and
 * toasts a generic request-error message.
 */
package com.ixveno.light.wallet.widget;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.widget.toast.ToastHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class GetCashTypeLoadErrorHandler extends Lambda implements Function1 {
    final GetCashTypePopupDialog dialog;

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        BaseLoadMoreModule loadMoreModule = this.dialog.getMAdapter().getLoadMoreModule();
        // The load-more module is null when the adapter has none, so the failure state is set only
        // if it exists.
        if (loadMoreModule != null) {
            loadMoreModule.loadMoreFail();
        }
        // The toast is given a string resource id rather than the throwable's message.
        ToastHelper.showToast(this.dialog.getContext(), Integer.valueOf(R.string.request_error), false);
    }

    GetCashTypeLoadErrorHandler(GetCashTypePopupDialog dialog) {
        super(1);
        this.dialog = dialog;
    }
}
