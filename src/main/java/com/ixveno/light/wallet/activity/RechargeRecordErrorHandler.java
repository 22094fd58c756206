/*
 * Error callback for the recharge record list. It stops the pull-to-refresh spinner, marks the
 * adapter's data as errored and its load-more as failed, then shows the request-error toast.
 */
package com.ixveno.light.wallet.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 类说明：充值记录列表请求失败的回调
 **/
final class RechargeRecordErrorHandler extends Lambda implements Function1 {

    @Override
    public Object invoke(Object value) {
        invoke((Throwable) value);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The refresh layout comes from the activity's cached view lookup and is checked for null
        // before use.
        SwipeRefreshLayout autoSwipeRefreshLayout = (AutoSwipeRefreshLayout) this.activity._$_findCachedViewById(ViewIds.refresh_layout);
        Intrinsics.checkExpressionValueIsNotNull(autoSwipeRefreshLayout, "refresh_layout");
        // The spinner is cleared whether the failed request came from a refresh or a load-more, so
        // it does not keep spinning after this failure.
        autoSwipeRefreshLayout.setRefreshing(false);
        this.activity.getMAdapter().setDataError();
        this.activity.getMAdapter().loadMoreFail();
        this.activity.showToast(R.string.request_error, false);
    }

    RechargeRecordErrorHandler(RechargeRecordActivity activity) {
        super(1);
        this.activity = activity;
    }

    final RechargeRecordActivity activity;

}
