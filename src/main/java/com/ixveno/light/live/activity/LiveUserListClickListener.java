/*
 * Toggles the audience list dialog on the live room screen. The dialog is created on the first tap
 * and reused after that, and it is given the activity's current course id each time. It is then
 * dismissed if showing, or shown if hidden.
 */
package com.ixveno.light.live.activity;

import android.view.View;

import com.ixveno.light.live.widget.LiveUserListDialog;

class LiveUserListClickListener implements View.OnClickListener {
    final SpLiveActivity activity;

    @Override
    public void onClick(View view) {
        if (this.activity.userListDialog == null) {
            this.activity.userListDialog = new LiveUserListDialog(this.activity);
        }
        // Set on every tap, so a reused dialog follows any change to the course id.
        this.activity.userListDialog.setMLiveId(this.activity.payLiveCourseId);
        if (this.activity.userListDialog.isShowing()) {
            this.activity.userListDialog.dismiss();
        } else {
            this.activity.userListDialog.show();
        }
    }

    LiveUserListClickListener(SpLiveActivity spLiveActivity) {
        this.activity = spLiveActivity;
    }
}
