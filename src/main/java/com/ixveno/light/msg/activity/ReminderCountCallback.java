/*
 * Receives the reminder-count response for the contact select screen. It shows the count in the
 * counter view and enables the confirm button only when the response reports an available number.
 */
package com.ixveno.light.msg.activity;

import com.ixveno.light.msg.bean.ReminderCountBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class ReminderCountCallback extends BaseObserver<ReminderCountBean> {
    final NimContactSelectActivity activity;
    ReminderCountCallback(NimContactSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ReminderCountBean data) {

        activity.reminderCountView.setText(data.getReminderCount()+"");
        activity.confirmButton.setEnabled(data.getHasNumber());



    }

    /**
     * Errors are ignored, so the count view and the button stay as they were.
     */
    @Override
    public void onError(int code, String msg) {
    }
}
