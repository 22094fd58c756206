package com.ixveno.light.live.bean;

import com.ixveno.light.bean.MyLiveBean;

import java.io.Serializable;

/**
 * One scheduled course: its title and start time in milliseconds, and the paid live it belongs to.
 */
public class LiveScheduleInfoBO implements Serializable {
    private String title;
    private long start_time;
    private MyLiveBean.MyLiveBO pay_live;

    public String getTitle() {
        return title;
    }

    public long getStart_time() {
        return start_time;
    }

    public MyLiveBean.MyLiveBO getPay_live() {
        return pay_live;
    }
}
