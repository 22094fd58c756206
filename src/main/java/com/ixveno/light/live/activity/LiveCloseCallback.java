/*
 * Runs when the close-live request returns a BaseBean. It disposes the activity's stored
 * subscription if that subscription is still active, leaves the RTC channel, and opens the
 * live-done screen with the live's type and id. It then resets the saved SP_LIVE_TYPE value to 0
 * and finishes the live-open screen.
 */
package com.ixveno.light.live.activity;

import io.reactivex.disposables.Disposable;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.util.SpUtils;
import com.ixveno.lightlibrary.util.alirtc.AliRtcLiveManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LiveCloseCallback extends Lambda implements Function1 {
	public final void invoke(BaseBean it) {
		Intrinsics.checkParameterIsNotNull(it, "it");
		Disposable disposable = this.activity.getDisposable();
		if (disposable != null) {
			if (!disposable.isDisposed()) disposable.dispose();
		}

		AliRtcLiveManager.getInstance().leaveChannel();

		LiveOpenActivity liveActivity = this.activity;
		LiveDoneActivity.Companion.launch(liveActivity, liveActivity.getMLiveType(), liveActivity.getMLiveId());
		SpUtils.saveInt("SP_LIVE_TYPE", "SP_LIVE_TYPE", 0);
		this.activity.finish();
	}

	@Override
	public Object invoke(Object p1) {
		invoke((BaseBean) p1);
		return Unit.INSTANCE;
	}

	LiveCloseCallback(LiveOpenActivity activity) {
		super(1);
		this.activity = activity;
	}

	private final LiveOpenActivity activity;

}
