/*
 * Routes debounced clicks on the announcement screen by view id. The confirm button sends the
 * announcement, and the choose row opens TeamSelectActivity with the activity's current group
 * list.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class AnnounceSendClickListener extends NoDoubleClickListener {
    final TeamAnnounceSendActivity activity;

    AnnounceSendClickListener(TeamAnnounceSendActivity teamAnnounceSendActivity) {
        this.activity = teamAnnounceSendActivity;
    }

    @Override // com.ixveno.lightlibrary.listener.NoDoubleClickListener
    public void onNoDoubleClick(View v) {
        // A null view yields a null id, which matches neither branch, so the click is ignored; ids
        // other than the two handled ones are ignored as well.
        Integer viewId = v != null ? Integer.valueOf(v.getId()) : null;
        if (viewId != null && viewId.intValue() == R.id.tv_confirm) {
            this.activity.sendAnnounce();
        } else if (viewId != null && viewId.intValue() == R.id.cl_choose) {
            TeamSelectActivity.Companion companion = TeamSelectActivity.Companion;
            TeamAnnounceSendActivity teamAnnounceSendActivity = this.activity;
            companion.launch(teamAnnounceSendActivity, 1, teamAnnounceSendActivity.mGroupList);
        }
    }
}
