/*
 * Debounced click handler for the feed list page. Only the back icon reacts, calling
 * onBackPressed; a null view or any other id is ignored.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class TeamFeedBackClickListener extends DebouncedClickListener {

    final TeamFeedListActivity activity;

    TeamFeedBackClickListener(TeamFeedListActivity groupFile) {
        this.activity = groupFile;
    }

    @Override
    public void onNoDoubleClick(View v) {
        final Integer id = v != null ? v.getId() : null;

        if (id != null && id.intValue() == R.id.iv_back) {
            activity.onBackPressed();
        }
    }
}
