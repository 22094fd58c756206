/*
 * Builds the reason list adapter for ReportTeamReasonTypeActivity when its lazy delegate is first
 * read, wiring taps on each row's R.id.tv_reason child to ReasonSelectClickListener.
 */
package com.ixveno.light.report.activity;

import com.ixveno.light.R;
import com.ixveno.light.report.adapter.ReportTeamReasonAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MAdapterInitializer extends Lambda<ReportTeamReasonAdapter> implements Function0<ReportTeamReasonAdapter>{

    final ReportTeamReasonTypeActivity activity;

    @Override
    public final ReportTeamReasonAdapter invoke() {
        ReportTeamReasonAdapter adapter = new ReportTeamReasonAdapter();
        // Child clicks reach the listener only for ids registered here.
        adapter.addChildClickViewIds(new int[]{R.id.tv_reason});
        adapter.setOnItemChildClickListener(new ReasonSelectClickListener(adapter,this));
        return adapter;
    }
    MAdapterInitializer(ReportTeamReasonTypeActivity activity) {
        super(0);
        this.activity = activity;
    }
}
