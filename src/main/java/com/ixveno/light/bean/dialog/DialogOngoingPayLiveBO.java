/*
 * Serializable holder for a live item's cover, start time, id, title and two course counters, plus
 * one nested DialogPayLiveCourseBO reached through getCourse. Every accessor reads or writes a
 * field directly with no checks or copying, so unset strings and the course read as null and
 * numbers as 0.
 */
package com.ixveno.light.bean.dialog;

import java.io.Serializable;

public class DialogOngoingPayLiveBO implements Serializable {
    private String cover;
    private String start_time;
    private long id;
    private String title;
    private int total_course;
    private int current_course;

    /**
     * Stored by reference, so setCourse keeps the given object and later changes to it show
     * through getCourse.
     */
    private DialogPayLiveCourseBO course;

    public DialogPayLiveCourseBO getCourse() {
        return course;
    }

    public String getCover() {
        return cover;
    }

    public int getCurrent_course() {
        return current_course;
    }

    public long getId() {
        return id;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal_course() {
        return total_course;
    }

    public void setCourse(DialogPayLiveCourseBO course) {
        this.course = course;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCurrent_course(int current_course) {
        this.current_course = current_course;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_course(int total_course) {
        this.total_course = total_course;
    }
}
