/*
 * Lazy initializer for the detail screen's start dialog. Each invoke builds a new
 * LiveCourseStartDialog on the activity, and the Lazy keeps the first one.
 */
package com.ixveno.light.live.activity;

import com.ixveno.light.widget.dialog.LiveCourseStartDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StartDialogCreator extends Lambda<LiveCourseStartDialog> implements Function0<LiveCourseStartDialog> {
	@Override
	public final LiveCourseStartDialog invoke() {
		return new LiveCourseStartDialog(this.activity);
	}

	StartDialogCreator(PayLiveDetailActivity activity) {
		super(0);
		this.activity = activity;
	}

	private final PayLiveDetailActivity activity;

}
