package com.ixveno.light.studyroom.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

/**
 * Text content plus a list of avatar strings; the list is null until set.
 */
public class FoundRoomAvatarsBean extends BaseBean {

    private String content;
    private List<String> avatarList;

    public List<String> getAvatarList() {
        return avatarList;
    }

    public String getContent() {
        return content;
    }

    public void setAvatarList(List<String> avatarList) {
        this.avatarList = avatarList;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
