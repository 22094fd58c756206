/*
 * Callback for cancelling an announcement edit: it leaves edit mode, hides the counter view and
 * passes the stored announcement, not the typed text, back to modifyAnnouncement.
 */
package com.ixveno.light.group.activity;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class CancelEditAnnouncementAction implements Function0<Unit> {
    final EditAnnouncementBackClickListener owner;

    CancelEditAnnouncementAction(EditAnnouncementBackClickListener owner) {
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        this.owner.activity.editable = false;
        this.owner.activity.announcementNumView.setVisibility(View.GONE);
        this.owner.activity.modifyAnnouncement(this.owner.activity.announcement);
        return null;
    }
}
