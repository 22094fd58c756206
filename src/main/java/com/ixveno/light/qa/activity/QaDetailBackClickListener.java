/*
 * Closes the detail list screen on a click by calling finish() directly, without going through
 * onBackPressed().
 */
package com.ixveno.light.qa.activity;

import android.view.View;

final class QaDetailBackClickListener implements View.OnClickListener {
    final QaDetailListActivity activity;

    QaDetailBackClickListener(QaDetailListActivity qaDetailListActivity) {
        this.activity = qaDetailListActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
