/*
 * Kotlin no-argument callback that leaves announcement editing: it clears the activity's editable
 * flag, hides the remaining-characters counter and passes the stored announcement back to
 * modifyAnnouncement.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class AnnouncementResetCallback implements Function0<Unit> {
    final EditAnnouncementClickListener owner;

    AnnouncementResetCallback(EditAnnouncementClickListener listener) {
	this.owner = listener;
    }

    @Override
    public Unit invoke() {
	owner.activity.editable = false;
	owner.activity.announcementNumView.setVisibility(View.GONE);
	owner.activity.modifyAnnouncement(owner.activity.announcement);
	return null;
    }
}
