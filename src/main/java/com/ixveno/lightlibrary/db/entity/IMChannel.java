/*
 * Mutable record of one message channel: its kind, a target uid, a last time, unread and unreplied
 * counts, preview content, a pin time and a read state. The kind is meant to hold one of the TYPE_
 * codes 0 through 9 declared here. Those codes are public static but not final, so they are not
 * compile-time constants and cannot be used as case labels in a switch. Neither the constructor
 * nor any setter checks a range.
 */
package com.ixveno.lightlibrary.db.entity;

public class IMChannel {
    public static int TYPE_COMMENT_SHARE = 0;//评论+分享
    public static int TYPE_LIKE = 1;//点赞+打赏
    public static int TYPE_QUESTION = 2;//问答
    public static int TYPE_NOTIFICATION_SERVICE = 3;//系统公告
    public static int TYPE_NOTIFICATION_PAY = 4;//他人打赏
    public static int TYPE_MESSAGE = 5;//私信
    public static int TYPE_ALBUM = 6;// 相册
    public static int TYPE_LIVE = 7;// 直播消息
    public static int TYPE_GROUP = 8;// 组
    public static int TYPE_HELP = 9;// 助手

    private Long id;
    /**
     * Holds one of the TYPE_ codes above; nothing here rejects values outside 0..9.
     */
    private int type;
    private int uid;//目标id
    private long time;
    private int unReadCount;
    private String content;
    private long topTime;//置顶时间
    /**
     * Plain int codes with no constants or validation in this class.
     */
    private int state;//0未读 1已读 2被屏蔽
    private int unReplyCount;//未回复

    /**
     * type, uid, unReadCount, state and unReplyCount are all ints, and time and topTime are both
     * longs, so swapped arguments compile without error.
     */
    public IMChannel(Long id, int type, int uid, long time, int unReadCount, String content, long topTime, int state, int unReplyCount) {
        this.id = id;
        this.type = type;
        this.uid = uid;
        this.time = time;
        this.unReadCount = unReadCount;
        this.content = content;
        this.topTime = topTime;
        this.state = state;
        this.unReplyCount = unReplyCount;
    }

    public String getContent() {
        return content;
    }

    public Long getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public long getTime() {
        return time;
    }

    public long getTopTime() {
        return topTime;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public int getUnReplyCount() {
        return unReplyCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTopTime(long topTime) {
        this.topTime = topTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public void setUnReplyCount(int unReplyCount) {
        this.unReplyCount = unReplyCount;
    }

    /**
     * Leaves id and content null and every number zero, so type reads as TYPE_COMMENT_SHARE and
     * state as 0.
     */
    public IMChannel() {
    }
}
