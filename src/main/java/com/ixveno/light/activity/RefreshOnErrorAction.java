/*
 * A Kotlin one-argument lambda that serves as the request error handler for
 * AnswerRoomHistoryActivity. It stops the refresh spinner, marks the adapter as showing an error
 * with a failed load-more, and shows a request-error toast. The generic invoke(Object) casts its
 * argument to Throwable, so any other argument type throws ClassCastException.
 */
package com.ixveno.light.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RefreshOnErrorAction extends Lambda implements Function1 {
	final AnswerRoomHistoryActivity activity;

	@Override
	public Object invoke(Object o) {
		invoke((Throwable) o);
		return Unit.INSTANCE;
	}

	public final void invoke(Throwable it) {
		// A null throwable throws here, before any view is touched.
		Intrinsics.checkParameterIsNotNull(it, "it");
		SwipeRefreshLayout layout = (AutoSwipeRefreshLayout) activity._$_findCachedViewById(ViewIds.refresh_layout);
		Intrinsics.checkExpressionValueIsNotNull(layout, "refresh_layout");
		layout.setRefreshing(false);
		activity.getMAdapter().setDataError();
		activity.getMAdapter().loadMoreFail();
		activity.showToast(com.ixveno.light.R.string.request_error, false);
		// The refreshing state is checked again after the adapter calls, and the spinner is
		// stopped a second time if it is still running.
		SwipeRefreshLayout refreshingLayout = (AutoSwipeRefreshLayout) activity._$_findCachedViewById(ViewIds.refresh_layout);
		Intrinsics.checkExpressionValueIsNotNull(refreshingLayout, "refresh_layout");
		if (refreshingLayout.isRefreshing()) {
			SwipeRefreshLayout layoutToReset = (AutoSwipeRefreshLayout) activity._$_findCachedViewById(ViewIds.refresh_layout);
			Intrinsics.checkExpressionValueIsNotNull(layoutToReset, "refresh_layout");
			layoutToReset.setRefreshing(false);
		}
	}

	RefreshOnErrorAction(AnswerRoomHistoryActivity activity) {
		// An arity of 1 matches Function1.
		super(1);
		this.activity = activity;
	}
}
