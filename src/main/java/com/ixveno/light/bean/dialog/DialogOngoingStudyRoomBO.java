/*
 * Serializable holder for one room entry, holding timing, counts, price, status, a cover image and
 * a nested user record. Each getter returns its field as stored and each setter overwrites it
 * without validation, so the objects under cover and sp_info are shared with whoever set them. No
 * serialVersionUID is declared, so adding, removing or retyping a field changes the default one
 * computed by Java serialization, and older serialized copies then fail to read.
 */
package com.ixveno.light.bean.dialog;

import com.ixveno.light.msg.bean.UserBean;
import com.ixveno.lightlibrary.bean.diary.ImageBO;

import java.io.Serializable;

public class DialogOngoingStudyRoomBO implements Serializable {
    /**
     * Durations are longs while start_time and end_time are Strings, and this class converts
     * neither; any check that the times agree with duration is left to the caller.
     */
    private long duration;
    private ImageBO cover;
    private String end_time;
    private int exposure_count;
    private long id;
    private String name;
    private int online_count;
    /**
     * Kept as a double, so sums and comparisons of prices carry binary rounding; for example, 0.1
     * plus 0.2 is not exactly 0.3.
     */
    private double price;
    private int seat_count;
    private long select_duration;
    private String start_time;
    /**
     * Raw int with no named constants in this class, and an unset status reads as 0.
     */
    private int status;
    private int study_count;
    private UserBean.UserBO sp_info;

    public ImageBO getCover() {
        return cover;
    }

    public long getDuration() {
        return duration;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getExposure_count() {
        return exposure_count;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOnline_count() {
        return online_count;
    }

    public double getPrice() {
        return price;
    }

    public int getSeat_count() {
        return seat_count;
    }

    public long getSelect_duration() {
        return select_duration;
    }

    public UserBean.UserBO getSp_info() {
        return sp_info;
    }

    public String getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    public int getStudy_count() {
        return study_count;
    }

    public void setCover(ImageBO cover) {
        this.cover = cover;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setExposure_count(int exposure_count) {
        this.exposure_count = exposure_count;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnline_count(int online_count) {
        this.online_count = online_count;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSeat_count(int seat_count) {
        this.seat_count = seat_count;
    }

    public void setSelect_duration(long select_duration) {
        this.select_duration = select_duration;
    }

    public void setSp_info(UserBean.UserBO sp_info) {
        this.sp_info = sp_info;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStudy_count(int study_count) {
        this.study_count = study_count;
    }
}
