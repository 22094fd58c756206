package com.ixveno.light.group.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class CancelEditAnnouncementAction implements Function0<Unit> {
    final EditAnnouncementBackClickListener val$owner;

    CancelEditAnnouncementAction(EditAnnouncementBackClickListener owner) {
        this.val$owner = owner;
    }

    @Override
    public Unit invoke() {
        // Leaves edit mode and hides the counter, then saves the announcement as last stored; null
        // is returned in place of Unit.
        this.val$owner.activity.editable = false;
        this.val$owner.activity.announcementNumView.setVisibility(8);
        this.val$owner.activity.modifyAnnouncement(this.val$owner.activity.announcement);
        return null;
    }
}
