/*
 * A topic record that is read-only except for feedCount, whose setter lets a screen change the
 * local post count without a new response.
 */
package com.ixveno.lightlibrary.bean.diary;

import java.io.Serializable;

/**
 * A topic (#话题) with its post and participant counts.
 */
public class TopicBO implements Serializable {
    private int id;
    private String name;
    private int feedCount;
    private int userCount;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getFeedCount() {
        return feedCount;
    }

    /**
     * Changes only this object. userCount has no matching setter.
     */
    public void setFeedCount(int feedCount) {
        this.feedCount = feedCount;
    }

    public int getUserCount() {
        return userCount;
    }
}
