/*
 * Handles a failed diary request for MyDiaryAndVlogActivity as a one-argument Kotlin function. It
 * stops the diary pull-to-refresh spinner, marks the diary adapter's load-more as failed so paging
 * can be retried, and shows the request-error toast.
 */
package com.ixveno.light.activity;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.ixveno.light.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 *
 * 日记 请求失败时的处理逻辑
 *
 */
final class DiaryRequestErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    final MyDiaryAndVlogActivity activity;

    DiaryRequestErrorHandler(MyDiaryAndVlogActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Throwable it) {
        activity.getDiaryRefreshLayout().setRefreshing(false);
        BaseLoadMoreModule loadMoreModule = activity.getDiaryAdapter().getLoadMoreModule();
        // The adapter may have no load-more module, and in that case only the spinner and toast
        // steps take effect.
        if (loadMoreModule != null) {
            loadMoreModule.loadMoreFail();
        }
        activity.showToast(R.string.request_error, false);
        return Unit.INSTANCE;
    }
}
