/*
 * Response page of like notices. On top of the result flag and error message from BaseBean, it
 * carries an end flag, a tail id, counts of new, today's and yesterday's notices, and two
 * NoticeContentBO lists, one for new notices and one for the rest. No field has an initializer, so
 * the lists are null and the numbers are 0 until set.
 */
package com.ixveno.light.bean.notice;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

public class LikeBean extends BaseBean {

    private boolean is_end;
    private int new_notice_count;
    private long tail_id;
    private int today_count;
    private int yesterday_count;
    private List<NoticeContentBO> new_notice_list;
    private List<NoticeContentBO> notice_list;

    /**
     * The accessor names follow the snake_case field names literally, so is_end gives isIs_end.
     */
    public boolean isIs_end() {
        return is_end;
    }

    public void setIs_end(boolean is_end) {
        this.is_end = is_end;
    }

    public int getNew_notice_count() {
        return new_notice_count;
    }

    public void setNew_notice_count(int new_notice_count) {
        this.new_notice_count = new_notice_count;
    }

    public long getTail_id() {
        return tail_id;
    }

    public void setTail_id(long tail_id) {
        this.tail_id = tail_id;
    }

    public int getToday_count() {
        return today_count;
    }

    public void setToday_count(int today_count) {
        this.today_count = today_count;
    }

    public int getYesterday_count() {
        return yesterday_count;
    }

    public void setYesterday_count(int yesterday_count) {
        this.yesterday_count = yesterday_count;
    }

    public List<NoticeContentBO> getNew_notice_list() {
        return new_notice_list;
    }

    public void setNew_notice_list(List<NoticeContentBO> new_notice_list) {
        this.new_notice_list = new_notice_list;
    }

    public List<NoticeContentBO> getNotice_list() {
        return notice_list;
    }

    public void setNotice_list(List<NoticeContentBO> notice_list) {
        this.notice_list = notice_list;
    }

}
