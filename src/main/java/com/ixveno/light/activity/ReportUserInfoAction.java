/*
 * Runs when the user reports another user's profile: it closes the report dialog, then sends a
 * report for that user with a fixed reason text and ReportDismissCallback as completion.
 */
package com.ixveno.light.activity;

import com.ixveno.lightlibrary.http.ReportRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class ReportUserInfoAction implements Function0<Unit> {
    final UserHomePageActivity activity;

    @Override
    public Unit invoke() {
        this.activity.reportDialog.dismiss();
        // The reported id is sent as a string built from the activity's userId.
        ReportRepository.INSTANCE.report(this.activity, 1, "" + this.activity.userId, 0, 0, 0, "举报头像/昵称/简介", "", "", "", "", new ReportDismissCallback(this));
        return null;
    }

    ReportUserInfoAction(UserHomePageActivity userHomePageActivity) {
        this.activity = userHomePageActivity;
    }
}
