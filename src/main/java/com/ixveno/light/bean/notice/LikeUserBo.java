package com.ixveno.light.bean.notice;

/**
 * A user who liked something: id, nickname and avatar.
 */
public class LikeUserBo {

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
