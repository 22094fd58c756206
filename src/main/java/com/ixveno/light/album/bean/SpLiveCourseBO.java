package com.ixveno.light.album.bean;

import java.io.Serializable;

/**
 * One course of a paid live series, as listed on the series' buy page.
 */
public class SpLiveCourseBO implements Serializable {
    private int courseNumber;
    private String title;
    /**
     * The course's time as the server formats it for display.
     */
    private String durationTime;
    /**
     * 0 not started, 1 live, 2 ended.
     */
    private int state;

    public int getCourseNumber() {
        return courseNumber;
    }

    public String getTitle() {
        return title;
    }

    public String getDurationTime() {
        return durationTime;
    }

    public int getState() {
        return state;
    }
}
