/*
 * Dismisses the member popup, then asks the action callback to delete a member, passing the
 * popup's offsetY.
 */
package com.ixveno.light.group.widget;

import android.view.View;

class DeleteMemberClickListener implements View.OnClickListener {
    final TeamMemberPopup dialog;
    final TeamMemberPopup.MemberActionListener callback;

    DeleteMemberClickListener(TeamMemberPopup dialog, TeamMemberPopup.MemberActionListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
        // The callback is not null-checked, so it must be non-null; the popup is already dismissed
        // by the time it is called.
        this.callback.deleteMember(this.dialog.offsetY);
    }
}
