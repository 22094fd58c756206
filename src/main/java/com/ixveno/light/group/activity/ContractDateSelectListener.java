/*
 * Selection callback for the end-date picker. It stores the chosen time both as millis and as a
 * year-month-day string, shows that string in the end-date view, and lets the activity re-check
 * the next button.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.ixveno.lightlibrary.util.DateTimeUtils;

import java.util.Date;

class ContractDateSelectListener implements OnTimeSelectListener {
    final TeamCreatorContractActivity activity;

    ContractDateSelectListener(TeamCreatorContractActivity teamCreatorContractActivity) {
        this.activity = teamCreatorContractActivity;
    }

    @Override
    public void onTimeSelect(Date date, View view) {
        this.activity.endMillis = date.getTime();
        TeamCreatorContractActivity teamCreatorContractActivity = this.activity;
        teamCreatorContractActivity.endDateStr = DateTimeUtils.toString(date, DateTimeUtils.DATE_FORMAT_YMD_EN);
        this.activity.endDateTv.setText(this.activity.endDateStr);
        // Called last so the check sees both new end values.
        this.activity.updateNextButton();
    }
}
