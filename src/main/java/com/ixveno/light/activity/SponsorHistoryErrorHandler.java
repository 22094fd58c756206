/*
 * Error callback for the sponsor history request in StudyRoomSponsorHistoryActivity. It stops the
 * refresh spinner, marks the adapter as errored, fails any pending page load, and shows a
 * request-error toast.
 */
package com.ixveno.light.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SponsorHistoryErrorHandler extends Lambda implements Function1 {
    final StudyRoomSponsorHistoryActivity activity;

    SponsorHistoryErrorHandler(StudyRoomSponsorHistoryActivity studyRoomSponsorHistoryActivity) {
        super(1);
        this.activity = studyRoomSponsorHistoryActivity;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "it");
        // The spinner is stopped first, so a failed pull-to-refresh does not stay spinning.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.activity._$_findCachedViewById(ViewIds.refresh_layout);
        Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "refresh_layout");
        swipeRefreshLayout.setRefreshing(false);
        // Setting the data error and failing the load-more together covers both a failed first
        // load and a failed later page.
        this.activity.getMAdapter().setDataError();
        this.activity.getMAdapter().loadMoreFail();
        this.activity.showToast(R.string.request_error, false);
    }
}
