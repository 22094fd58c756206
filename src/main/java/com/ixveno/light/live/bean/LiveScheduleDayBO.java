package com.ixveno.light.live.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The courses scheduled on one day; date is that day in milliseconds.
 */
public class LiveScheduleDayBO implements Serializable {
    private long date;
    private List<LiveScheduleInfoBO> list;

    public long getDate() {
        return date;
    }

    public List<LiveScheduleInfoBO> getList() {
        return list;
    }
}
