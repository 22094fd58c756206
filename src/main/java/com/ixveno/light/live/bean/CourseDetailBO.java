package com.ixveno.light.live.bean;

import java.io.Serializable;

/**
 * The result of one ended course of a paid live; duration_time is in milliseconds.
 */
public class CourseDetailBO implements Serializable {
    private String title;
    private String duration_time;
    private String look_num;
    private String talk_num;

    public String getTitle() {
        return title;
    }

    public String getDuration_time() {
        return duration_time;
    }

    public String getLook_num() {
        return look_num;
    }

    public String getTalk_num() {
        return talk_num;
    }
}
