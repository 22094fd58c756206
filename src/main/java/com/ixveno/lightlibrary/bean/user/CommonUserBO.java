package com.ixveno.lightlibrary.bean.user;

import java.io.Serializable;

/**
 * The basic facts of a user: id, nickname and avatar.
 */
public class CommonUserBO implements Serializable {
    private int id;
    private String nickname;
    private String avatar;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
