package com.ixveno.light.activity.studyRoom;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ItemClickListenerFactory extends Lambda<OnItemClickListener> implements Function0<OnItemClickListener> {


	@Override
	public final OnItemClickListener invoke() {
		// Each invoke makes a new ProductItemClickListener that holds this factory rather than the
		// activity itself.
		return new ProductItemClickListener(this);
	}

	final StudyRoomCreateActivity activity;

	ItemClickListenerFactory(StudyRoomCreateActivity activity) {
		super(0);
		this.activity = activity;
	}

}
