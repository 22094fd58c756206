/*
 * Mutable record of one search entry: a user number, the searched text and a boxed time. The
 * three-argument constructor leaves _id null, while the four-argument one also sets it. toString
 * prints userId, content and time but never _id.
 */
package com.ixveno.lightlibrary.db.entity;

public class SearchContent {

    private Long _id;
    private int userId;
    private String content;
    /**
     * Boxed Long, so it may be null; toString then prints "time=null".
     */
    private Long time;



    public SearchContent(int userId, String content, Long time) {
        this.userId = userId;
        this.content = content;
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public Long getTime() {
        return time;
    }

    public int getUserId() {
        return userId;
    }

    public Long get_id() {
        return _id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    /**
     * _id is left out, so two entries that differ only in _id print identically.
     */
    @Override
    public String toString() {
        return "SearchContent{" +
                "userId=" + userId +
                ", content='" + content + '\'' +
                ", time=" + time +
                '}';
    }

    public SearchContent(Long _id, int userId, String content, Long time) {
        this._id = _id;
        this.userId = userId;
        this.content = content;
        this.time = time;
    }

    public SearchContent() {
    }
}
