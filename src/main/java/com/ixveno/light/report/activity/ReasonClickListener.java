/*
 * Handles a debounced tap on one report reason: it marks a reason as chosen, recomputes whether
 * the submit button may be enabled, stores the tapped reason's text as the activity's current
 * reason, then refreshes the list.
 */
package com.ixveno.light.report.activity;

import android.view.View;
import android.widget.TextView;

import com.ixveno.light.ViewIds;
import com.ixveno.light.report.fragment.ReportImageFragment;
import com.ixveno.lightlibrary.bean.ReportReasonItem;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class ReasonClickListener extends DebouncedClickListener {

    @Override
    public void onNoDoubleClick(View view) {
        boolean enabled = true;
        this.adapter.provider.activity.setReasonSelected(true);
        TextView submitView = (TextView)this.adapter.provider.activity._$_findCachedViewById(ViewIds.tv_submit);
        Intrinsics.checkExpressionValueIsNotNull(submitView, "tv_submit");

        // Submit is enabled only once a reason is chosen and an image has been added
        if (this.adapter.provider.activity.getReasonSelected()) {
            ReportImageFragment fragment = this.adapter.provider.activity.getImageFragment();
            // A missing image fragment is treated the same as one with no image, so submit stays
            // disabled.
            if (fragment != null ? !fragment.getHasImg() : true) {
                enabled = false;
            }
        } else {
            enabled = false;
        }
        submitView.setEnabled(enabled);

        ReportUserInfoActivity activity = this.adapter.provider.activity;
        ReportReasonItem item = this.reasonItem;
        String text;
        // A null item or null text stores an empty string, so currentReason is never set to null
        // from here.
        if (item == null || (text = item.getText()) == null) {
            text = "";
        }
        activity.setCurrentReason(text);
        // Redraws every row so each is bound again after the current reason changes.
        this.adapter.notifyDataSetChanged();
    }

    final ReportReasonItem reasonItem;
    final ReasonAdapterProvider.ReasonAdapter adapter;
    ReasonClickListener(ReasonAdapterProvider.ReasonAdapter adapter, ReportReasonItem reasonItem) {
        super();
        this.adapter = adapter;
        this.reasonItem = reasonItem;
    }
}
