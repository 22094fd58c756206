/*
 * Serializable holder for one long live course record, holding audit, serial and general state
 * codes, timing strings, pricing, course counters and ownership ids. Every accessor is a direct
 * field read or write with no validation, defaulting or conversion, so values come back exactly as
 * set and unset ones read as null or 0. It is nested as pay_live_info in PayLiveCourseListBean.
 */
package com.ixveno.light.bean.live;

import java.io.Serializable;

/**
 * 直播长课
 */
public class LiveBO implements Serializable {
    private int audit_state;
    /**
     * Only a numeric cover id is held, not an image object like the ImageBO cover of the study
     * room holder.
     */
    private long cover_id;
    /**
     * All timestamps here are Strings kept unparsed, in whatever format the setter received.
     */
    private String create_time;
    /**
     * Nothing here ties current_course to total_course, so a current value above the total is
     * stored as given.
     */
    private int current_course;
    private String description;
    private String end_time;
    private long id;
    /**
     * An int rather than a boolean, so callers compare it to a number; the class itself accepts
     * any int.
     */
    private int is_delete;
    private int person_buy;
    private int serial_state;
    private String sp_id;
    private String start_time;
    private int state;
    private String title;
    private int total_course;
    /**
     * total_price is text while unit_price is an int, so any arithmetic combining them must parse
     * total_price first, and a null or non-numeric value fails at that parse.
     */
    private String total_price;
    private int unit_price;
    private String update_time;

    public int getAudit_state() {
        return audit_state;
    }

    public long getCover_id() {
        return cover_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getCurrent_course() {
        return current_course;
    }

    public String getDescription() {
        return description;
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

    public int getPerson_buy() {
        return person_buy;
    }

    public int getSerial_state() {
        return serial_state;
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

    public int getTotal_course() {
        return total_course;
    }

    public String getTotal_price() {
        return total_price;
    }

    public int getUnit_price() {
        return unit_price;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setAudit_state(int audit_state) {
        this.audit_state = audit_state;
    }

    public void setCover_id(long cover_id) {
        this.cover_id = cover_id;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCurrent_course(int current_course) {
        this.current_course = current_course;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public void setPerson_buy(int person_buy) {
        this.person_buy = person_buy;
    }

    public void setSerial_state(int serial_state) {
        this.serial_state = serial_state;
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

    public void setTotal_course(int total_course) {
        this.total_course = total_course;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public void setUnit_price(int unit_price) {
        this.unit_price = unit_price;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
