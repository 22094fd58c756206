/*
 * Supplies, on demand, the ReportImageFragment hosted in the R.id.frg_img container of a
 * ReportUserInfoActivity, for use as that activity's lazy image-fragment value.
 */
package com.ixveno.light.report.activity;

import androidx.fragment.app.Fragment;

import com.ixveno.light.R;
import com.ixveno.light.report.fragment.ReportImageFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ImageFragmentProvider extends Lambda<ReportImageFragment> implements Function0<ReportImageFragment>{

    final ReportUserInfoActivity activity;
    @Override
    public final ReportImageFragment invoke() {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.frg_img);
        // Yields null instead of throwing when the container is empty or holds another fragment
        // type.
        return (ReportImageFragment)(fragment instanceof ReportImageFragment ? fragment : null);
    }

    ImageFragmentProvider(ReportUserInfoActivity activity) {
        super(0);
        this.activity = activity;
    }
}
