/*
 * Handles a failed room-data load on the existing-study-room settings screen. It stops the refresh
 * spinner if it is running, then puts the adapter into both its data-error and load-more-failed
 * states.
 */
package com.ixveno.light.activity.studyRoom;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ExistStudyRoomErrorCallback extends Lambda implements Function1 {

	final ExistStudyRoomSettingActivity activity;

	@Override
	public Object invoke(Object obj) {
		// Casts the untyped argument and returns Unit for the Kotlin caller.
		invoke((Throwable) obj);
		return Unit.INSTANCE;
	}


	public final void invoke(Throwable it) {
		Intrinsics.checkParameterIsNotNull(it, "it");
		if (((AutoSwipeRefreshLayout) activity._$_findCachedViewById(ViewIds.refresh_layout)).isRefreshing()) {
			SwipeRefreshLayout layout = (AutoSwipeRefreshLayout) activity._$_findCachedViewById(ViewIds.refresh_layout);
			Intrinsics.checkExpressionValueIsNotNull(layout, "refresh_layout");
			layout.setRefreshing(false);
		}
		// Both states are set because this callback cannot tell whether the load began as a
		// refresh or as load-more.
		activity.getAdapter().setDataError();
		activity.getAdapter().loadMoreFail();
	}


	ExistStudyRoomErrorCallback(ExistStudyRoomSettingActivity activity) {
		super(1);
		this.activity = activity;
	}

}
