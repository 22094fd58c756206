package com.ixveno.light.live.bean;

import java.io.Serializable;

/**
 * A free live: its id, title, chat room (voice_id), start time, and after it ends the duration in
 * seconds with the audience and comment counts.
 */
public class LiveInfoBean implements Serializable {
    private String id;
    private String title;
    private String voice_id;
    private long start_time;
    private long duration;
    private int look_num;
    private int talk_num;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getVoice_id() {
        return voice_id;
    }

    public long getStart_time() {
        return start_time;
    }

    public long getDuration() {
        return duration;
    }

    public int getLook_num() {
        return look_num;
    }

    public int getTalk_num() {
        return talk_num;
    }
}
