/*
 * Debounced click handler that runs the team-message selection screen's onBackPressed, so the
 * on-screen back control takes the activity's own back path.
 */
package com.ixveno.light.report.activity;

import android.view.View;

import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class SelectTeamMessageBackClickListener extends DebouncedClickListener {

    final ReportSelectTeamMessageActivity activity;

    @Override
    public void onNoDoubleClick(View v) {
        activity.onBackPressed();
    }

    SelectTeamMessageBackClickListener(ReportSelectTeamMessageActivity activity){
        this.activity = activity;
    }
}
