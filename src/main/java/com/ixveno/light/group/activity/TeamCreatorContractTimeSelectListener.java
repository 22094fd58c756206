/*
 * Stores the picked start date as milliseconds and as display text, and clears the chosen end date
 * when it no longer fits the allowed gap.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.util.DateTimeUtils;

import java.util.Date;

class TeamCreatorContractTimeSelectListener implements OnTimeSelectListener {

    final TeamCreatorContractActivity activity;

    TeamCreatorContractTimeSelectListener(TeamCreatorContractActivity teamCreatorContractActivity) {
        this.activity = teamCreatorContractActivity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        activity.startMillis = date.getTime();
        activity.startDateText = DateTimeUtils.toString(date, DateTimeUtils.DATE_FORMAT_YMD_EN);
        activity.startDateTv.setText(activity.startDateText);

        // The gap is end minus start. Starting on day 1 with the end on day 5 (gap 4) or day 40
        // (gap 39) resets the end, while gaps of exactly 6 or 30 days are kept. With no end
        // chosen, endMillis is 0, so the first test holds.
        if (activity.startMillis > activity.endMillis - (6L * 24 * 60 * 60 * 1000) ||
                activity.endMillis - activity.startMillis > 30L * 24 * 60 * 60 * 1000) { //间隔小于6天或者大于30天时重置结束时间
            activity.endMillis = 0;
            activity.teamName = "";
            activity.endDateTv.setText(R.string.click_select_date);
        }

        activity.updateNextButton();
    }

}
