/*
 * Debounced click handler that opens the user home page of the announcement's author, passing the
 * activity's builderId as the USER_ID extra.
 */
package com.ixveno.light.group.activity;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.activity.UserHomePageActivity;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class AnnouncementUserHomeClickListener extends NoDoubleClickListener {
    final TeamEditAnnouncementActivity activity;

    AnnouncementUserHomeClickListener(TeamEditAnnouncementActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
	Intent intent = new Intent();
	intent.setClass(activity, UserHomePageActivity.class);
	intent.putExtra("USER_ID", activity.builderId);
	activity.startActivity(intent);
    }
}
