/*
 * Toolbar callbacks for the room list: left finishes the activity, and right uses the interface's
 * default implementation.
 */
package com.ixveno.light.qa.activity;

import com.ixveno.lightlibrary.widget.TopToolbar;

public final class RoomToolbarClickListener implements TopToolbar.ToolbarClickListener {
	RoomToolbarClickListener(QaRoomListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void clickLeft() {
		this.activity.finish();
	}

	@Override
	public void clickRight() {
		TopToolbar.ToolbarClickListener.DefaultImpls.clickRight(this);
	}

	final QaRoomListActivity activity;
}
