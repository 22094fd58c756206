package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

/**
 * A page of the study rooms the user sponsored and can still set up.
 */
public class SupportedRoomInfoBO extends BaseBean {

    private List<RoomInfoBO> room_list;
    private boolean is_end;

    public List<RoomInfoBO> getRoom_list() {
        return room_list;
    }

    public boolean is_end() {
        return is_end;
    }
}
