package com.ixveno.light.bean.live;

import com.ixveno.lightlibrary.bean.BaseBean;

/**
 * Answer to starting a course's stream: its chat room and when it actually started.
 */
public class CourseStreamBean extends BaseBean {

    private String chat_room_id;
    private long actual_start_time;

    public String getChat_room_id() {
        return chat_room_id;
    }

    public long getActual_start_time() {
        return actual_start_time;
    }
}
