/*
 * Routes debounced clicks on the team message send screen by view id. The confirm button sends the
 * message, and the choose row opens TeamSelectActivity with the screen's current group list.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class MessageSendClickListener extends NoDoubleClickListener {
    final TeamMessageSendActivity activity;

    MessageSendClickListener(TeamMessageSendActivity teamMessageSendActivity) {
        this.activity = teamMessageSendActivity;
    }

    @Override // com.ixveno.lightlibrary.listener.NoDoubleClickListener
    public void onNoDoubleClick(View v) {
        // A null view gives a null id, so the click is ignored, as is any id other than tv_confirm
        // and cl_choose.
        Integer viewId = v != null ? Integer.valueOf(v.getId()) : null;
        if (viewId != null && viewId.intValue() == R.id.tv_confirm) {
            this.activity.sendMessage();
        } else if (viewId != null && viewId.intValue() == R.id.cl_choose) {
            TeamSelectActivity.Companion companion = TeamSelectActivity.Companion;
            TeamMessageSendActivity teamMessageSendActivity = this.activity;
            companion.launch(teamMessageSendActivity, 1, teamMessageSendActivity.mGroupList);
        }
    }
}
