/*
 * Response holder extending BaseBean that pairs a list of LiveCourseBO sessions with one LiveBO
 * and three counters, each exposed through a plain getter and setter.
 */
package com.ixveno.light.bean.live;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

public class PayLiveCourseListBean extends BaseBean {
    /**
     * The same list reference goes in and out and is null until set, and count is a separate
     * field, so nothing here keeps it equal to list.size().
     */
    private List<LiveCourseBO> list;
    private LiveBO pay_live_info;
    private int count;
    private int update_count;
    //过期课程数量
    private int overdue_count;

    public int getCount() {
        return count;
    }

    public List<LiveCourseBO> getList() {
        return list;
    }

    public int getOverdue_count() {
        return overdue_count;
    }

    public LiveBO getPay_live_info() {
        return pay_live_info;
    }

    public int getUpdate_count() {
        return update_count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<LiveCourseBO> list) {
        this.list = list;
    }

    public void setOverdue_count(int overdue_count) {
        this.overdue_count = overdue_count;
    }

    public void setPay_live_info(LiveBO pay_live_info) {
        this.pay_live_info = pay_live_info;
    }

    public void setUpdate_count(int update_count) {
        this.update_count = update_count;
    }
}
