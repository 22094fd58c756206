/*
 * Click handler for the detail screen's "more" button: it opens the album action dialog for the
 * current live record, and does nothing while no record has been set.
 */
package com.ixveno.light.live.activity;

import android.view.View;

import com.ixveno.light.album.dialog.AlbumActionDlg;
import com.ixveno.light.bean.live.LiveBO;

final class AlbumMoreClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View it) {
		LiveBO liveBO = this.activity.getMLiveBO();

		if (liveBO != null) {
			new AlbumActionDlg(this.activity).show(liveBO);
		}
	}

	AlbumMoreClickListener(PayLiveDetailActivity activity) {
		this.activity = activity;
	}

	private final PayLiveDetailActivity activity;

}
