/*
 * Dismisses the member popup and, when a callback is present, asks it to toggle mute for the
 * member at the popup's offsetY.
 */
package com.ixveno.light.group.widget;

import android.view.View;

class MuteClickListener implements View.OnClickListener {
    final TeamMemberPopup dialog;
    final TeamMemberPopup.MemberActionListener callback;

    MuteClickListener(TeamMemberPopup dialog, TeamMemberPopup.MemberActionListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
        // With a null callback, the click only dismisses the popup.
        if (this.callback != null) {
            this.callback.toggleMute(this.dialog.offsetY);
        }

    }
}
