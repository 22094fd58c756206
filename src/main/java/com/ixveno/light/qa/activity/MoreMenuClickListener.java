/*
 * Debounced click handler for the room list. The not-answered view checks the room with no
 * position, and the action icon opens the more popup.
 */
package com.ixveno.light.qa.activity;

import android.view.View;
import android.widget.ImageView;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.util.DensityUtils;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class MoreMenuClickListener extends DebouncedClickListener {
	MoreMenuClickListener(QaRoomListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onNoDoubleClick(View v) {
		// A null view yields a null id, which matches neither branch, so the click is ignored.
		Integer targetId = v != null ? Integer.valueOf(v.getId()) : null;
		if (targetId == null || targetId.intValue() != R.id.tv_not_answer) {
			if (targetId != null && targetId.intValue() == R.id.iv_action) {
				ImageView anchor = (ImageView) activity._$_findCachedViewById(ViewIds.iv_action);

				// Close and share are wired first, then the popup drops below the icon, shifted
				// 94dp left.
				activity.getMorePopup()
						.onClose(new DismissMenuAction(this))
						.onShare(new ShareRoomAction(this))
						.showAsDropDown(anchor, -(int) DensityUtils.dp2px(94f), 0);
			}
		} else {
			activity.checkRoom(null);
		}
	}

	final QaRoomListActivity activity;
}
