package com.ixveno.light.studyroom.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

/**
 * Reply to a quick join: the room picked for the user.
 */
public class StudyRoomQuickJoinBean extends BaseBean {

    private int roomID;

    public int getRoomID() {
        return roomID;
    }
}
