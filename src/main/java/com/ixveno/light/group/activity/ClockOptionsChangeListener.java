/*
 * Updates a live tip under the clock picker as the wheels move, before any choice is confirmed.
 * The isStartTime flag decides which lists the indices read: the night hour and minute lists for
 * the start picker, and the morning ones otherwise. The two selected labels go through the
 * activity's getTimeTip, and the result is shown in blue.
 */
package com.ixveno.light.group.activity;

import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.ixveno.light.R;

class ClockOptionsChangeListener implements OnOptionsSelectChangeListener {
    final TeamCreatorClockActivity activity;
    final boolean isStartTime;

    ClockOptionsChangeListener(TeamCreatorClockActivity activity, boolean isStartTime) {
        this.activity = activity;
        this.isStartTime = isStartTime;
    }

    @Override
    public void onOptionsSelectChanged(int options1, int options2, int options3) {
        activity.tipTv.setVisibility(View.VISIBLE);
        if (activity.tipTv != null) {
            activity.tipTv.setTextColor(activity.getResources().getColor(R.color.color_blue));
            // The tip stays null when the indices fall outside the lists. The empty check below
            // then leaves the previous tip text in place.
            CharSequence tip = null;
            if (isStartTime) {
                // options2 indexes the minute list that belongs to the chosen hour, so the inner
                // list at options1 must exist and be long enough. options3 is never read.
                if (options1 >= 0 && options1 < activity.nightHourItems.size()
                        && options1 >= 0 && options1 < activity.nightMinuteItems.size()
                        && activity.nightMinuteItems.get(options1) != null
                        && options2 >= 0 && options2 < activity.nightMinuteItems.get(options1).size()) {
                    tip = activity.getTimeTip(activity.nightHourItems.get(options1).getPickerViewText(),
                            activity.nightMinuteItems.get(options1).get(options2));
                }
            } else {
                if (options1 >= 0 && options1 < activity.morningHourItems.size()
                        && options1 >= 0 && options1 < activity.morningHourItems.size()
                        && activity.morningMinuteItems.get(options1) != null
                        && options2 >= 0 && options2 < activity.morningMinuteItems.get(options1).size()) {
                    tip = activity.getTimeTip(activity.morningHourItems.get(options1).getPickerViewText(),
                            activity.morningMinuteItems.get(options1).get(options2));
                }
            }
            if (!TextUtils.isEmpty(tip)) {
                activity.tipTv.setText(tip);
            }
        }
    }
}
