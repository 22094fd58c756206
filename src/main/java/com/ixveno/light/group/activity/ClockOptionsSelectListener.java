/*
 * Applies a confirmed clock picker choice to the activity. For the start picker it writes the
 * chosen range into the sleep row, parses the two labels into nightStartHour and dayEndHour, and
 * stores both wheel indices. For the other picker it fills the get-up row, startHour, endHour and
 * their indices. Both branches end with updateConfirmButton, so the button reflects the new
 * values.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.ixveno.light.R;

class ClockOptionsSelectListener implements OnOptionsSelectListener {
    final TeamCreatorClockActivity activity;
    final boolean isStartTime;

    ClockOptionsSelectListener(TeamCreatorClockActivity activity, boolean isStartTime) {
        this.activity = activity;
        this.isStartTime = isStartTime;
    }


    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        if (isStartTime) {
            activity.sleepTv.setText(String.format(activity.getString(R.string.clock_time_segment), activity.nightHourItems.get(options1).getPickerViewText(), activity.nightMinuteItems.get(options1).get(options2)));
            String hour = activity.nightHourItems.get(options1).getPickerViewText();
            // a longer text carries a next-day prefix, so the hour continues past 24
            if (hour.length() > 5) {
                // Parsing drops the last three characters and the leading one, or two when
                // prefixed. For a seven-character label, substring(2, 4) keeps characters 2 and 3,
                // and 24 is added. For a five-character label, substring(1, 2) keeps only
                // character 1.
                Integer hourInt = Integer.valueOf(hour.substring(2, hour.length() - 3));
                activity.nightStartHour = hourInt + 24;
            } else {
                activity.nightStartHour = Integer.valueOf(hour.substring(1, hour.length() - 3));
            }
            // The second label comes from the chosen hour's minute list and sets dayEndHour with
            // the same length rule.
            hour = activity.nightMinuteItems.get(options1).get(options2);
            if (hour.length() > 5) {
                Integer hourInt = Integer.valueOf(hour.substring(2, hour.length() - 3));
                activity.dayEndHour = hourInt + 24;
            } else {
                activity.dayEndHour = Integer.valueOf(hour.substring(1, hour.length() - 3));
            }
            activity.sleepRow.setVisibility(View.VISIBLE);
            activity.nightHourIndex = options1;
            activity.nightMinuteIndex = options2;
        } else {
            activity.gutUpTv.setText(String.format(activity.getString(R.string.clock_time_segment), activity.morningHourItems.get(options1).getPickerViewText(), activity.morningMinuteItems.get(options1).get(options2)));
            String hour = activity.morningHourItems.get(options1).getPickerViewText();
            // Morning labels get no prefix handling, so both are always parsed from index 1.
            activity.startHour = Integer.valueOf(hour.substring(1, hour.length() - 3));
            hour = activity.morningMinuteItems.get(options1).get(options2);
            activity.endHour = Integer.valueOf(hour.substring(1, hour.length() - 3));
            activity.gutUpRow.setVisibility(View.VISIBLE);
            activity.hourIndex = options1;
            activity.minuteIndex = options2;
        }
        activity.updateConfirmButton();
    }
}
