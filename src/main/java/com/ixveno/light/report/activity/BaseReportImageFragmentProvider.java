/*
 * Supplies the report image fragment when asked, by looking up whatever fragment sits in the
 * frg_img container of the given activity's support fragment manager.
 */
package com.ixveno.light.report.activity;

import androidx.fragment.app.Fragment;

import com.ixveno.light.R;
import com.ixveno.light.report.fragment.ReportImageFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BaseReportImageFragmentProvider extends Lambda<ReportImageFragment> implements Function0<ReportImageFragment> {
    final BaseReportActivity activity;

    BaseReportImageFragmentProvider(BaseReportActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ReportImageFragment invoke(){
        Fragment frgImg = activity.getSupportFragmentManager().findFragmentById(R.id.frg_img);
        // Returns null instead of throwing when nothing is attached there yet or the attached
        // fragment is some other Fragment type.
        return (ReportImageFragment)(frgImg instanceof ReportImageFragment?frgImg:null);
    }
}
