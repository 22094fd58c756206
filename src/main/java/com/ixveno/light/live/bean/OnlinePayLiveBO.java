package com.ixveno.light.live.bean;

import java.io.Serializable;

/**
 * A live of mine that is still running: type 2 is a course of a paid live (pay_live_id names the
 * course), any other type a free live (id). time is how long it has run, in seconds.
 */
public class OnlinePayLiveBO implements Serializable {
    private String id;
    private int type;
    private String pay_live_id;
    private String title;
    private String chat_room_id;
    private PullStreamBO pull_stream;
    private long time;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getPay_live_id() {
        return pay_live_id;
    }

    public String getTitle() {
        return title;
    }

    public String getChat_room_id() {
        return chat_room_id;
    }

    public PullStreamBO getPull_stream() {
        return pull_stream;
    }

    public long getTime() {
        return time;
    }
}
