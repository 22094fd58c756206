/*
 * Routes clicks on the study room info screen by view id. The old-setting text and the enter arrow
 * open ExistStudyRoomSettingActivity for a result. The complete button hands the cover, name, open
 * time and order number to the presenter. The open-date icon and the open time field open the time
 * dialog.
 */
package com.ixveno.light.activity.studyRoom;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.widget.TimeSelectDialog;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class StudyRoomClickListener extends NoDoubleClickListener {
    final ClickListenerProvider owner;

    @Override
    public void onNoDoubleClick(View v) {
        // A null view leaves id null, so no branch matches and the click is ignored.
        Integer id = null;
        if (v != null) {
            id = v.getId();
        }

        if (id != null && id.intValue() == R.id.tv_old_setting || id != null && id.intValue() == R.id.iv_enter) {
            ExistStudyRoomSettingActivity.Companion.launchForResult(this.owner.activity); //已有自习室页面
        } else if (id != null && id.intValue() == R.id.btn_complete) {
            StudyRoomInfoPresenter presenter = this.owner.activity.presenter;
            StudyRoomInfoActivity activity = this.owner.activity;
            // The activity is passed twice, once as the BaseActivity and once as the Context used
            // for the upload.
            presenter.submitRoomInfoForm(activity, activity.cover, this.owner.activity.roomName,
                    this.owner.activity.roomOpenTime, this.owner.activity.getOrderNo(), this.owner.activity);
        } else if (id != null && id.intValue() == R.id.iv_select_open_date || id != null && id.intValue() == R.id.et_open_time) {
            // The dialog gets two offsets, one of 5 minutes and one of 182 days.
            TimeSelectDialog.CalendarOffset addMinuteOffsetCalendar = new TimeSelectDialog.CalendarOffset();
            addMinuteOffsetCalendar.setMinute(5);
            TimeSelectDialog.CalendarOffset addDayOffsetCalendar = new TimeSelectDialog.CalendarOffset();
            addDayOffsetCalendar.setDay(182);
            this.owner.activity.getTimeSelectDialog().show(0, addMinuteOffsetCalendar, addDayOffsetCalendar);
        }
    }

    StudyRoomClickListener(ClickListenerProvider owner) {
        this.owner = owner;
    }
}
