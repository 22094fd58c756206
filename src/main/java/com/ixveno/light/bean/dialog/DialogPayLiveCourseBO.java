/*
 * Serializable holder for one live course session, holding its number, timing, ids, state, title
 * and unit count, all exposed through unchecked getters and setters. Unset text reads as null and
 * numbers as 0, so an id of 0 cannot be told apart from one never set.
 */
package com.ixveno.light.bean.dialog;

import java.io.Serializable;

/**
 * 正在上课的直播课程
 */
public class DialogPayLiveCourseBO implements Serializable {
    private int course_number;
    /**
     * A long held alongside String start and end times; nothing here keeps duration_time
     * consistent with the gap between them.
     */
    private long duration_time;
    private String end_time;
    private long id;
    private long pay_live_id;
    /**
     * Kept as text while the other ids are longs, so comparing it with them needs a conversion.
     */
    private String sp_id;
    private String start_time;
    /**
     * Raw int code with no constants defined in this class.
     */
    private int state;
    private String title;
    private int total_unit;

    public int getCourse_number() {
        return course_number;
    }

    public long getDuration_time() {
        return duration_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public long getId() {
        return id;
    }

    public long getPay_live_id() {
        return pay_live_id;
    }

    public String getSp_id() {
        return sp_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal_unit() {
        return total_unit;
    }

    public void setCourse_number(int course_number) {
        this.course_number = course_number;
    }

    public void setDuration_time(long duration_time) {
        this.duration_time = duration_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPay_live_id(long pay_live_id) {
        this.pay_live_id = pay_live_id;
    }

    public void setSp_id(String sp_id) {
        this.sp_id = sp_id;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_unit(int total_unit) {
        this.total_unit = total_unit;
    }
}
