/*
 * Response holder extending BaseBean that carries a list of room entries and an end flag.
 */
package com.ixveno.light.bean.dialog;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

/**
 * 正在监课的课程
 */
public class DialogOngoingStudyRoomBean extends BaseBean {

    /**
     * The same list reference is stored and returned, and it is null until set, so callers check
     * for null before iterating.
     */
    private List<DialogOngoingStudyRoomBO> room_list;
    private boolean is_end;

    public List<DialogOngoingStudyRoomBO> getRoom_list() {
        return room_list;
    }

    public boolean isIs_end() {
        return is_end;
    }

    public void setIs_end(boolean is_end) {
        this.is_end = is_end;
    }

    public void setRoom_list(List<DialogOngoingStudyRoomBO> room_list) {
        this.room_list = room_list;
    }
}
