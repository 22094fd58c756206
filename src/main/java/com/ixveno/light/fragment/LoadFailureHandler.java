/*
 * Kotlin one-argument function that runs when loading the learning hall list fails. It stops the
 * refresh indicator, marks load-more as failed, shows a failure toast and sets the status layout
 * to status 2.
 */
package com.ixveno.light.fragment;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.ixveno.lightlibrary.widget.LoadingLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LoadFailureHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    final LearningHallFragment fragment;

    LoadFailureHandler(LearningHallFragment learningHallFragment) {
        super(1);
        this.fragment = learningHallFragment;
    }

    @Override
    public Unit invoke(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        this.fragment.stopFresh();
        BaseLoadMoreModule loadMoreModule = this.fragment.getAdapter().getLoadMoreModule();
        // The adapter may have no load-more module; the failure is reported to it only when one
        // exists.
        if (loadMoreModule != null) {
            loadMoreModule.loadMoreFail();
        }
        this.fragment.showToast("加载数据失败", false);
        LoadingLayout loadingLayout = this.fragment.statusLayout;
        // Skipped when the fragment holds no status layout.
        if (loadingLayout != null) {
            loadingLayout.setStatus(2);
        }
        // Returns Unit to satisfy the Kotlin function type.
        return Unit.INSTANCE;
    }
}
