package com.ixveno.light.msg.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

/**
 * How many member reminders a group may still send.
 */
public class ReminderCountBean extends BaseBean {
    private int reminderCount;
    private boolean hasNumber;

    public int getReminderCount() {
        return reminderCount;
    }

    public boolean getHasNumber() {
        return hasNumber;
    }
}
