/*
 * Error callback for the consumption-record request. It marks the load-more footer as failed,
 * stops any running pull-to-refresh spinner, and shows a request-error toast.
 * CustomRecordActivity.requestData passes it to the repository together with the success callback.
 */
package com.ixveno.light.wallet.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LoadMoreFailureHandler extends Lambda implements Function1 {
    final CustomRecordActivity activity;

    @Override
    public Object invoke(Object o) {
        // The Throwable is cast and passed on but is not otherwise read.
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        BaseLoadMoreModule loadMoreModule = this.activity.getMAdapter().getLoadMoreModule();
        if (loadMoreModule != null) {
            loadMoreModule.loadMoreFail();
        }

        SwipeRefreshLayout refreshLayout = (AutoSwipeRefreshLayout) this.activity._$_findCachedViewById(com.ixveno.light.ViewIds.refresh_layout);
        // setRefreshing(false) is called only while a refresh is running, so a failed load-more
        // leaves the layout untouched.
        if (refreshLayout.isRefreshing()) {
            refreshLayout = (AutoSwipeRefreshLayout) this.activity._$_findCachedViewById(com.ixveno.light.ViewIds.refresh_layout);
            refreshLayout.setRefreshing(false);
        }

        this.activity.showToast(R.string.request_error, false);
    }

    LoadMoreFailureHandler(CustomRecordActivity activity) {
        super(1);
        this.activity = activity;
    }
}
