/*
 * Error callback for the fans list request in MyFansActivity. After a failed request it resets the
 * list UI: it stops the refresh spinner, puts any pending page load into its failed state, and
 * shows a request-error toast.
 */
package com.ixveno.light.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.ixveno.light.R;
import com.ixveno.light.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MyFansErrorHandler extends Lambda implements Function1 {
    final MyFansActivity activity;

    MyFansErrorHandler(MyFansActivity myFansActivity) {
        super(1);
        this.activity = myFansActivity;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "it");
        // The refresh spinner is stopped here so that a failed pull-to-refresh does not leave it
        // spinning.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.activity._$_findCachedViewById(ViewIds.refresh_layout);
        Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "refresh_layout");
        swipeRefreshLayout.setRefreshing(false);
        BaseLoadMoreModule loadMoreModule = this.activity.getMAdapter().getLoadMoreModule();
        // The load-more module can be null; in that case only the spinner and the toast are
        // handled.
        if (loadMoreModule != null) {
            // This switches the load-more footer to its failed state for the page that was being
            // fetched.
            loadMoreModule.loadMoreFail();
        }
        this.activity.showToast(R.string.request_error, false);
    }
}
