/*
 * Handles a failed vlog request for MyDiaryAndVlogActivity. It marks the vlog adapter's load-more
 * as failed when that module exists, shows the request-error toast and stops the vlog refresh
 * spinner, doing for the vlog list what the diary handler does for diaries.
 */
package com.ixveno.light.activity;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.ixveno.light.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 *
 * 请求Vlog失败，需要重新调整
 *
 *
 */
final class VlogRequestErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    final MyDiaryAndVlogActivity activity;

    VlogRequestErrorHandler(MyDiaryAndVlogActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Throwable it) {

        BaseLoadMoreModule loadMoreModule = activity.getVlogAdapter().getLoadMoreModule();
        if (loadMoreModule != null) {
            loadMoreModule.loadMoreFail();
        }
        activity.showToast(R.string.request_error, false);
        activity.getVlogRefreshLayout().setRefreshing(false);
        return Unit.INSTANCE;
    }
}
