/*
 * Zero-argument lambda that builds a new ChargeDialog on each call, passing the create-study-room
 * activity both as context and as the second constructor argument.
 */
package com.ixveno.light.activity.studyRoom;

import com.ixveno.light.wallet.widget.ChargeDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ChargeDialogFactory extends Lambda<ChargeDialog> implements Function0<ChargeDialog> {

	final StudyRoomCreateActivity activity;

	@Override
	public final ChargeDialog invoke() {
      return new ChargeDialog(activity,activity);

	}

	ChargeDialogFactory(StudyRoomCreateActivity activity) {
		super(0);
		this.activity = activity;
	}

}
