/*
 * Shows each reporting reason as one row from item_report_reason, binding only its title.
 */
package com.ixveno.light.report.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.report.bean.ReportTeamBO;

/**
 * The reasons for reporting a group, one title a row (tv_reason).
 */
public class ReportTeamReasonAdapter extends BaseQuickAdapter<ReportTeamBO, BaseViewHolder> {

    public ReportTeamReasonAdapter() {
        super(R.layout.item_report_reason);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportTeamBO item) {
        // A reason's second menu is neither shown nor counted here, so each item gives exactly one
        // row.
        helper.setText(R.id.tv_reason, item.getTitle());
    }
}
