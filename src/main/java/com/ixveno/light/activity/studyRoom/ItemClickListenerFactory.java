/*
 * Zero-argument lambda that creates nothing; each call returns whatever item click listener the
 * create-study-room activity currently provides.
 */
package com.ixveno.light.activity.studyRoom;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ItemClickListenerFactory extends Lambda<OnItemClickListener> implements Function0<OnItemClickListener> {


	@Override
	public final OnItemClickListener invoke() {
		// Gives the activity's own package click listener.
		return activity.getOnItemClickListener();
	}

	final StudyRoomCreateActivity activity;

	ItemClickListenerFactory(StudyRoomCreateActivity activity) {
		super(0);
		this.activity = activity;
	}

}
