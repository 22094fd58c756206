/*
 * Serializable holder for a cover, id, start time and title, read and written through plain
 * getters and setters with no checks, so unset strings read as null and numbers as 0.
 */
package com.ixveno.light.bean.dialog;

import java.io.Serializable;

/**
 * 正在直播的直播长课
 */
public class DialogOngoingLiveBO implements Serializable {
    private String cover;
    private long id;
    /**
     * Held as a long here, while the other dialog holders keep start_time as a String, so their
     * start times cannot share one parsing path.
     */
    private long start_time;
    private String title;
    private int total_course;
    private int current_course;

    public String getCover() {
        return cover;
    }

    public long getId() {
        return id;
    }

    public long getStart_time() {
        return start_time;
    }

    public String getTitle() {
        return title;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
