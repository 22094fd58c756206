/*
 * Receives loaded room data for the existing-study-room settings screen. It first ends a running
 * pull-to-refresh spinner. It then either hands the data to the activity when the result flag is
 * set, or marks the adapter's load-more as failed.
 */
package com.ixveno.light.activity.studyRoom;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixveno.light.ViewIds;
import com.ixveno.light.bean.SupportedRoomInfoBO;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * description: 获取已开通自习室数据成功，设置adapter数据
 */
final class ExistStudyRoomDataCallback extends Lambda implements Function1 {

	final ExistStudyRoomSettingActivity activity;

	/**
	 * Generic Function1 entry point: it casts the argument and returns Unit as the Kotlin caller
	 * expects.
	 */
	@Override
	public Object invoke(Object obj) {
		invoke((SupportedRoomInfoBO) obj);
		return Unit.INSTANCE;
	}


	public final void invoke(SupportedRoomInfoBO it) {
		Intrinsics.checkParameterIsNotNull(it, "it");
		// Checking isRefreshing first means a load started by load-more leaves the refresh layout
		// untouched.
		if (((AutoSwipeRefreshLayout) activity._$_findCachedViewById(ViewIds.refresh_layout)).isRefreshing()) {
			SwipeRefreshLayout layout = (AutoSwipeRefreshLayout) activity._$_findCachedViewById(ViewIds.refresh_layout);
			Intrinsics.checkExpressionValueIsNotNull(layout, "refresh_layout");
			layout.setRefreshing(false);
		}
		// A false result flag is treated like a failed page load, so the adapter shows its
		// load-more failure state.
		if (it.isResult()) {
			ExistStudyRoomSettingActivity.access$setData(activity, it);
		} else {
			activity.getAdapter().loadMoreFail();
		}
	}


	ExistStudyRoomDataCallback(ExistStudyRoomSettingActivity activity) {
		super(1);
		this.activity = activity;
	}

}
