/*
 * Holds a viewer's id, nickname and avatar, with getters only. It is Serializable, so it can be
 * placed in an Intent or Bundle.
 */
package com.ixveno.light.live.bean;

import java.io.Serializable;

/**
 * One viewer of a live.
 */
public class AudienceBO implements Serializable {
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
