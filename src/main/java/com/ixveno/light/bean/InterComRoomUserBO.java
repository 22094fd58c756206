package com.ixveno.light.bean;

import java.io.Serializable;

/**
 * A user online in an intercom channel: id and avatar url.
 */
public class InterComRoomUserBO implements Serializable {

    private int id;
    private String avatar;

    public InterComRoomUserBO(int id, String avatar) {
        this.id = id;
        this.avatar = avatar;
    }

    public int getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }
}
