package com.ixveno.light.bean.notice;

import java.io.Serializable;
import java.util.List;

/**
 * Who caused a notice (e.g. liked), with how many did and the avatars of all of them.
 */
public class NoticePosterBO implements Serializable {

    private long id;
    private String nickname;
    private String avatar;
    private String title;
    private int count;
    private List<String> all_avatar;

    public long getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public List<String> getAll_avatar() {
        return all_avatar;
    }
}
