/*
 * Builds the outline adapter for PayLiveOutlineActivity, wiring in the total-label updater and the
 * delete listener, which both reach the activity through this provider. Load-more is off for pages
 * that do not fill the screen, and the load-more listener is attached only when the live id is
 * non-empty.
 */
package com.ixveno.light.live.activity;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.ixveno.light.live.adapter.LiveOutlineAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LiveOutlineAdapterProvider extends Lambda<LiveOutlineAdapter> implements Function0<LiveOutlineAdapter> {
    final PayLiveOutlineActivity activity;

    @Override
    public final LiveOutlineAdapter invoke() {
        LiveOutlineAdapter result = new LiveOutlineAdapter(new CourseTotalUpdater(this), new OutlineCourseDelListener(this));
        BaseLoadMoreModule loadMoreModule = result.getLoadMoreModule();
        if (loadMoreModule != null) {
            loadMoreModule.setEnableLoadMoreIfNotFullPage(false);
        }

        // Any id of length 1 or more counts as an existing live and turns paging on.
        int length = this.activity.getMLiveId().length();
        boolean hasLiveId = false;
        if (length > 0) {
            hasLiveId = true;
        }

        // paging only applies to an existing live
        if (hasLiveId) {
            loadMoreModule = result.getLoadMoreModule();
            if (loadMoreModule != null) {
                loadMoreModule.setOnLoadMoreListener(new OutlineLoadMoreListener(this));
            }
        }

        return result;
    }

    LiveOutlineAdapterProvider(PayLiveOutlineActivity activity) {
        super(0);
        this.activity = activity;
    }
}
