/*
 * Reports a failed page load to the reason adapter's load-more module so the list can show its
 * failure state; it does nothing when the adapter has no load-more module.
 */
package com.ixveno.light.report.activity;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LoadMoreFailAction extends Lambda implements Function0 {
    final ReportUserInfoActivity activity;

    LoadMoreFailAction(ReportUserInfoActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        loadMoreFail();
        return Unit.INSTANCE;
    }

    public final void loadMoreFail(){
        BaseLoadMoreModule loadMoreModule = activity.getMAdapter().getLoadMoreModule();
        if(loadMoreModule!=null){
            loadMoreModule.loadMoreFail();
        }
    }
}
