/*
 * Click handler that shows the current live record's description in an introduction dialog. Taps
 * made before the record is set do nothing.
 */
package com.ixveno.light.live.activity;

import android.view.View;

import com.ixveno.light.album.dialog.AlbumIntroduceDlg;
import com.ixveno.light.bean.live.LiveBO;

import kotlin.jvm.internal.Intrinsics;

final class DescriptionClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View it) {
		LiveBO liveBO = this.activity.getMLiveBO();

		if (liveBO != null) {
			AlbumIntroduceDlg dlg = new AlbumIntroduceDlg(this.activity);

			String description = liveBO.getDescription();
			// A null description fails this check with an exception, so no dialog is opened.
			Intrinsics.checkExpressionValueIsNotNull(description, "it.description");
			dlg.show(description);
		}
	}

	DescriptionClickListener(PayLiveDetailActivity activity) {
		this.activity = activity;
	}

	private final PayLiveDetailActivity activity;

}
