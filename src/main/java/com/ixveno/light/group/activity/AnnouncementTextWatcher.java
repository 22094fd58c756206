/*
 * Text watcher for the announcement editor that decides after each edit whether the submit
 * controls are enabled, and refreshes the remaining-characters counter.
 */
package com.ixveno.light.group.activity;

import android.text.Editable;
import android.text.TextWatcher;

class AnnouncementTextWatcher implements TextWatcher {
    final TeamEditAnnouncementActivity activity;

    AnnouncementTextWatcher(TeamEditAnnouncementActivity activity) {
	this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
	int len = editable.length();

	// When the announcement started non-empty, the controls stay enabled even at zero length, so
	// the text can be cleared and submitted; otherwise they follow whether any text is present.
	if (activity.originalLength > 0) {
	    activity.nextLayout.setEnabled(true);
	    activity.rightTextView.setEnabled(true);
	} else {
	    if (len > 0) {
		activity.nextLayout.setEnabled(true);
		activity.rightTextView.setEnabled(true);
	    } else {
		activity.rightTextView.setEnabled(false);
		activity.nextLayout.setEnabled(false);
	    }
	}

	// Counter shows characters left; e.g. a maxLength of 500 with 120 characters typed shows 380.
	activity.announcementNumView.setText((activity.maxLength - len) + "");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
