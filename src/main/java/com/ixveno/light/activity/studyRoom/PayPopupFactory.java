/*
 * Zero-argument lambda that builds a new PackageSelectedPicker on each call, passing the
 * create-study-room activity both as context and as the picker's second argument.
 */
package com.ixveno.light.activity.studyRoom;

import com.ixveno.light.widget.picker.PackageSelectedPicker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PayPopupFactory extends Lambda<PackageSelectedPicker> implements Function0<PackageSelectedPicker> {

	final StudyRoomCreateActivity activity;

	@Override
	public final PackageSelectedPicker invoke() {
		return new PackageSelectedPicker(activity, activity);
	}


	PayPopupFactory(StudyRoomCreateActivity activity) {
		super(0);
		this.activity = activity;
	}
}
