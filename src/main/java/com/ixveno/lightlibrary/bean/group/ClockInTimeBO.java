/*
 * Carries one goal entry as a text description with a fail flag and a hasGoal flag, and can read
 * the description as a number.
 */
package com.ixveno.lightlibrary.bean.group;

import android.text.TextUtils;

import java.io.Serializable;

public class ClockInTimeBO implements Serializable {
    private String desc;
    private boolean isFail;
    private Boolean hasGoal;

    public String getDesc() {
        return desc;
    }

    /**
     * Null or empty desc gives 0. Otherwise desc must be a decimal long: "1800" gives 1800, while
     * " 5" makes Long.parseLong throw NumberFormatException.
     */
    public long getDescLong(){
        if(TextUtils.isEmpty(desc)){
            return 0;
        }
        return Long.parseLong(desc);
    }

    public Boolean getHasGoal() {
        return hasGoal == null ? false : hasGoal;
    }

    public boolean isFail() {
        return isFail;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFail(boolean fail) {
        isFail = fail;
    }

    public void setHasGoal(Boolean hasGoal) {
        this.hasGoal = hasGoal;
    }
}
