/*
 * Picker selection handler for the clock-in creator with two modes: hour mode sets the minimum
 * duration, the other mode sets the unfinished count, and both then refresh the confirm button.
 */
package com.ixveno.light.group.activity;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

class ClockOptionSelectListener implements OnOptionsSelectListener {
    final List options;
    final boolean hourMode;
    final TeamCreatorClockActivity activity;

    ClockOptionSelectListener(TeamCreatorClockActivity activity, boolean hourMode, List list) {
	this.activity = activity;
	this.hourMode = hourMode;
	this.options = list;
    }

    /**
     * 时间选择后回调
     */
    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
	if (hourMode) {
	    // Drops the option's last two characters to get the number; e.g. an option of "3" plus two
	    // suffix characters yields "3", which becomes 3 × 3,600,000 = 10,800,000 ms below.
	    activity.defaultCount = ((String) options.get(options1)).substring(0, ((String) options.get(options1)).length() - 2);

	    activity.minDurationMillis = Long.parseLong(activity.defaultCount) * 1000 * 60 * 60;

	    activity.insistTv.setText(activity.defaultCount);
	    activity.insistRow.setVisibility(View.VISIBLE);
	    activity.hourOptionIndex = options1;

	} else {
	    // This mode drops only the final character before parsing to an integer.
	    activity.unfinishedCount = Integer.valueOf(((String) options.get(options1)).substring(0, ((String) options.get(options1)).length() - 1));

	    TextView dateDayTv = activity.dateDayTv;
	    dateDayTv.setText(activity.buildUnfinishedText(String.valueOf(activity.unfinishedCount)));

	    // The picked index itself is stored as clockMode.
	    activity.clockMode = options1;
	}

	activity.updateConfirmButton();
    }
}
