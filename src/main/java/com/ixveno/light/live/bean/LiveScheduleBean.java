package com.ixveno.light.live.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

/**
 * One page of the schedule of coming paid-live courses, grouped by day.
 */
public class LiveScheduleBean extends BaseBean {
    private List<LiveScheduleDayBO> list;
    private boolean is_end;

    public List<LiveScheduleDayBO> getList() {
        return list;
    }

    public boolean is_end() {
        return is_end;
    }
}
