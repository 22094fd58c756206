/*
 * Carries five integer counts keyed dynamic, svlog, like, feed and group, matching the sample
 * object in the field comment. Each is a plain int with a getter and setter and holds 0 until set.
 * No method reads one count to change another.
 */
package com.ixveno.lightlibrary.bean;

/**
 * 动态 数量 bean
 */
public class DynamicCountBO {

    /**
     * {"dynamic":1,"svlog":1,"like":1,"feed":1,"group":1}
     */

    private int dynamic;
    private int svlog;
    private int like;
    private int feed;
    private int group;

    public int getDynamic() {
        return dynamic;
    }

    public int getSvlog() {
        return svlog;
    }

    public int getLike() {
        return like;
    }

    public int getFeed() {
        return feed;
    }

    public int getGroup() {
        return group;
    }

    public void setDynamic(int dynamic) {
        this.dynamic = dynamic;
    }

    public void setSvlog(int svlog) {
        this.svlog = svlog;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setFeed(int feed) {
        this.feed = feed;
    }

    public void setGroup(int group) {
        this.group = group;
    }
}
