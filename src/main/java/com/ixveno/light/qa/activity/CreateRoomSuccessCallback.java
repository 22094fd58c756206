/*
 * Runs after a room is created. It turns on the create-QA setting and finishes each tracked
 * activity that is not a MainActivity. It then opens the new room's list screen by id and updates
 * the question IM channel with the current time.
 */
package com.ixveno.light.qa.activity;

import android.app.Activity;

import com.ixveno.light.activity.MainActivity;
import com.ixveno.light.qa.bean.QaCreateRoomBean;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.db.IMChannelHelper;
import com.ixveno.lightlibrary.db.entity.IMChannel;
import com.ixveno.lightlibrary.util.AppSettings;

import java.util.Iterator;

final class CreateRoomSuccessCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
	CreateRoomSuccessCallback(CreateRoomAction action) {
		super(1);
		this.action = action;
	}

	public final void invoke(QaCreateRoomBean it) {
		AppSettings.enableCreateQa(true);
		Iterable activities = BaseApplication.mActivitys;
		Iterator iterator = activities.iterator();

		// Close every open screen except the main one before opening the new room
		while(iterator.hasNext()) {
			Object next = iterator.next();
			Activity activity = (Activity)next;
			if(!(activity instanceof MainActivity)) {
				activity.finish();
			}
		}

		// The creating activity was asked to finish in the loop above, yet it is still used as the
		// launch context here.
		QaRoomListActivity.Companion.launch(this.action.activity, it.getRoom_info().getId());
		// The channel update happens after the launch, stamped with the current time in
		// milliseconds.
		IMChannelHelper.INSTANCE.updateChannel(IMChannel.TYPE_QUESTION, System.currentTimeMillis(), "", null, 1);
	}

	@Override
	public Object invoke(Object value) {
		this.invoke((QaCreateRoomBean)value);
		return kotlin.Unit.INSTANCE;
	}

	final CreateRoomAction action;
}
