package com.ixveno.light.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.ixveno.lightlibrary.util.DateTimeUtils;

import java.util.Date;

class PersonalInfoTimeSelectListener implements OnTimeSelectListener {
    final PersonalInfoEditActivity activity;

    PersonalInfoTimeSelectListener(PersonalInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // birthday is written only after validation, so a rejected date leaves the stored
        // value.
        // A date of today or later, or an age over 100, is rejected with a toast. Only a date that
        // passes updates the label and views.
        if (DateTimeUtils.compareDate(date, new Date()) >= 0) {
            activity.showToast("生日时间选择不合理", false);
        } else if (DateTimeUtils.getAge(date) > 100) {
            activity.showToast("年龄最大不能超过100岁", false);
        } else {
            activity.birthday = date.getTime();
            activity.birthdayTv.setText(DateTimeUtils.toString(date,
                    DateTimeUtils.DATE_FORMAT_YMD_EN2));
            activity.updateViews();
        }
    }
}
