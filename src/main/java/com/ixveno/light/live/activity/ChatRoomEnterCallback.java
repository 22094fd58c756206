/*
 * Receives the result of a chat room enter request for the live-open screen. On success it records
 * that entry worked, clears the pending request, passes the result to NimUIKit and runs the
 * screen's init. On failure it only clears the request.
 */
package com.ixveno.light.live.activity;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

import kotlin.jvm.internal.Intrinsics;

public final class ChatRoomEnterCallback implements RequestCallback<EnterChatRoomResultData> {
	@Override
	public void onSuccess(EnterChatRoomResultData result) {
		Intrinsics.checkParameterIsNotNull(result, "result");
		// If the screen is already closing, nothing is recorded and init is not run on an activity
		// that is going away.
		if (this.activity.isFinishing() || this.activity.isDestroyed()) return;
		this.activity.hasEnterSuccess = true;
		this.activity.clearEnterRequest();
		NimUIKit.enterChatRoomSuccess(result, false);
		this.activity.init();
	}

	@Override
	public void onFailed(int code) {
		this.activity.clearEnterRequest();
	}

	@Override
	public void onException(Throwable exception) {
		Intrinsics.checkParameterIsNotNull(exception, "exception");
	}

	ChatRoomEnterCallback(LiveOpenActivity activity) {
		this.activity = activity;
	}

	private final LiveOpenActivity activity;

}
