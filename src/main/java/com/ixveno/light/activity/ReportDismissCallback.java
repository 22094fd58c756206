/*
 * Completion callback passed to the user-info report request; its invoke does no work and returns
 * null.
 */
package com.ixveno.light.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class ReportDismissCallback implements Function0<Unit> {
    final ReportUserInfoAction owner;

    @Override
    public Unit invoke() {
        return null;
    }

    ReportDismissCallback(ReportUserInfoAction reportUserInfoAction) {
        this.owner = reportUserInfoAction;
    }
}
