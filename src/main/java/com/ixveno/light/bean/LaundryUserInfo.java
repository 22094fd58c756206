package com.ixveno.light.bean;

import java.io.Serializable;

/**
 * Basic info of a user in the story list: id, nickname and avatar.
 */
public class LaundryUserInfo implements Serializable {

    private long id;
    private String nickname;
    private String avatar;

    public long getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
