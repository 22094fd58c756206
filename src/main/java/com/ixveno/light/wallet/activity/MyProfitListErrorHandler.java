/*
 * Error callback for the income list on MyProfitActivity. It marks the income adapter's load-more
 * as failed when that adapter has a load-more module, then shows the request-error toast.
 */
package com.ixveno.light.wallet.activity;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.ixveno.light.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 类说明：我的收益页面收益记录请求失败的回调
 **/
final class MyProfitListErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {


    public final Unit invoke(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        BaseLoadMoreModule loadMoreModule = this.activity.getIncomeAdapter().getLoadMoreModule();
        // A null module skips only the fail mark; the toast is still shown.
        if (loadMoreModule != null) {
            loadMoreModule.loadMoreFail();
        }
        this.activity.showToast(R.string.request_error, false);
        return Unit.INSTANCE;
    }

    MyProfitListErrorHandler(MyProfitActivity activity) {
        super(1);
        this.activity = activity;
    }

    final MyProfitActivity activity;

}
