/*
 * Error callback for the unbind page's list request. It marks load-more as failed on the adapter
 * and shows the generic request-error toast.
 */
package com.ixveno.light.wallet.activity;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.ixveno.light.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 类说明：解除提现绑定页面列表请求失败的回调
 **/
final class BreakConnectLoadMoreErrorHandler extends Lambda implements Function1 {

    @Override
    public Object invoke(Object value) {
        invoke((Throwable) value);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        BaseLoadMoreModule loadMoreModule = this.activity.getMAdapter().getLoadMoreModule();
        // The adapter's load-more module can be null; in that case only the fail mark is skipped
        // and the toast still shows.
        if (loadMoreModule != null) {
            loadMoreModule.loadMoreFail();
        }
        this.activity.showToast(R.string.request_error, false);
    }

    BreakConnectLoadMoreErrorHandler(BreakConnectActivity activity) {
        super(1);
        this.activity = activity;
    }

    final BreakConnectActivity activity;

}
