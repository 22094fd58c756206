package com.ixveno.light.live.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

/**
 * How many lives the user has held before.
 */
public class LiveRecordBean extends BaseBean {
    private int count;

    public int getCount() {
        return count;
    }
}
