/*
 * Run from UserHomePageActivity's report dialog, it opens ReportUserInfoActivity for the viewed
 * user and then closes the dialog.
 */
package com.ixveno.light.activity;

import android.content.Intent;

import com.ixveno.light.report.activity.ReportUserInfoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class OpenReportUserInfoAction implements Function0<Unit> {
    final UserHomePageActivity activity;

    OpenReportUserInfoAction(final UserHomePageActivity activity) {
        this.activity = activity;
    }

    public Unit invoke() {
        final Intent intent = new Intent(this.activity, ReportUserInfoActivity.class);
        // userId is read from the activity at invoke time, so it carries the activity's current
        // value rather than one copied at construction.
        intent.putExtra("userID", this.activity.userId);
        this.activity.startActivity(intent);
        this.activity.reportDialog.dismiss();
        return null;
    }
}
