/*
 * Serializable holder for one session of a paid live course, carrying planned and actual timing, a
 * recording field, a session number and unit count, state codes and two boolean flags. Each method
 * reads or overwrites one field with no checks, so the class keeps no invariant between its
 * fields. Lists of it are delivered in PayLiveCourseListBean alongside a LiveBO.
 */
package com.ixveno.light.bean.live;

import java.io.Serializable;

public class LiveCourseBO implements Serializable {
    /**
     * The actual start and end times are kept apart from the planned start_time and end_time, and
     * either pair is null when never set.
     */
    private String actual_end_time;
    private String actual_start_time;
    private int course_number;
    private String create_time;
    private long duration_time;
    private String end_time;
    private long id;
    /**
     * An int marker rather than a boolean; the class accepts any int value.
     */
    private int is_delete;
    /**
     * A plain long, and no object is resolved from it here.
     */
    private long pay_live_id;
    /**
     * Plain String with no checks, null when never set, so callers test it before use.
     */
    private String record_file;
    private String sp_id;
    private String start_time;
    private int state;
    private String title;
    private int total_unit;
    private String update_time;
    /**
     * The boolean fields use is-prefixed getters, isNotify_status and isStart_live_status,
     * following the JavaBean rule for booleans, while their setters keep the set prefix, and both
     * default to false.
     */
    private boolean notify_status;
    private boolean start_live_status;

    public String getActual_end_time() {
        return actual_end_time;
    }

    public String getActual_start_time() {
        return actual_start_time;
    }

    public int getCourse_number() {
        return course_number;
    }

    public String getCreate_time() {
        return create_time;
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

    public int getIs_delete() {
        return is_delete;
    }

    public long getPay_live_id() {
        return pay_live_id;
    }

    public String getRecord_file() {
        return record_file;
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

    public String getUpdate_time() {
        return update_time;
    }

    public boolean isNotify_status() {
        return notify_status;
    }

    public boolean isStart_live_status() {
        return start_live_status;
    }

    public void setActual_end_time(String actual_end_time) {
        this.actual_end_time = actual_end_time;
    }

    public void setActual_start_time(String actual_start_time) {
        this.actual_start_time = actual_start_time;
    }

    public void setCourse_number(int course_number) {
        this.course_number = course_number;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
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

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public void setNotify_status(boolean notify_status) {
        this.notify_status = notify_status;
    }

    public void setPay_live_id(long pay_live_id) {
        this.pay_live_id = pay_live_id;
    }

    public void setRecord_file(String record_file) {
        this.record_file = record_file;
    }

    public void setSp_id(String sp_id) {
        this.sp_id = sp_id;
    }

    public void setStart_live_status(boolean start_live_status) {
        this.start_live_status = start_live_status;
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

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }


}
