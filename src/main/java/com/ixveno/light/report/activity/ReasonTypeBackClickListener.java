/*
 * Routes debounced clicks on the back icon of ReportTeamReasonTypeActivity to its onBackPressed.
 */
package com.ixveno.light.report.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class ReasonTypeBackClickListener extends NoDoubleClickListener {

    @Override
    public void onNoDoubleClick(View v) {
        // A null view or any id other than R.id.iv_back does nothing.
        Integer id = v != null ? v.getId() : null; if (id != null && id.intValue() == R.id.iv_back) {
            this.activity.onBackPressed();
        }
    }
    final ReportTeamReasonTypeActivity activity;
    ReasonTypeBackClickListener(ReportTeamReasonTypeActivity activity) {
        super();
        this.activity = activity;
    }
}
