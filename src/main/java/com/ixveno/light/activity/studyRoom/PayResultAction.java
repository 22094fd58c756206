/*
 * Reacts to an Alipay result status after hiding the loading indicator. Status 9000 goes on to
 * submit the room, and 6001 shows the cancel toast. Any other value, including null, shows the
 * failure toast.
 */
package com.ixveno.light.activity.studyRoom;

import android.text.TextUtils;

import com.ixveno.light.R;

import rx.functions.Action1;

final class PayResultAction<T> implements Action1<Object> {


	@Override
	public final void call(Object obj) {
		this.activity.dismissLoading();

		if (TextUtils.equals((obj != null ? obj.toString() : null), "9000")) {
			this.activity.submitRoom();
		} else if (TextUtils.equals((obj != null ? obj.toString() : null), "6001")) {
			this.activity.showToast(R.string.pay_cancel, false);
		} else {
			this.activity.showToast(R.string.pay_fail, false);
		}

	}

	final StudyRoomCreateActivity activity;

	PayResultAction(StudyRoomCreateActivity activity) {
		this.activity = activity;
	}
}
