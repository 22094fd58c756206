/*
 * Pairs a LaundryUserInfo with a list of StoryBean items and two flags. The constructor sets the
 * stories, the info and isRead, while shouldPlay stays false until setShouldPlay is called. Each
 * setter replaces its field outright.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class UserBean extends BaseBean implements Serializable {
    private boolean isRead;
    private boolean shouldPlay;
    private LaundryUserInfo userInfo;
    private List<StoryBean> storyList;

    /**
     * Stores the passed list reference, so later changes to that list show through getStoryList.
     */
    public UserBean(List<StoryBean> storyList, LaundryUserInfo userInfo, boolean isRead) {
        this.storyList = storyList;
        this.userInfo = userInfo;
        this.isRead = isRead;
    }

    public List<StoryBean> getStoryList() {
        return storyList;
    }

    public LaundryUserInfo getUserInfo() {
        return userInfo;
    }

    public boolean isRead() {
        return isRead;
    }

    public boolean isShouldPlay() {
        return shouldPlay;
    }

    public void setRead(boolean read) {
        isRead = read;
    }
    public void setShouldPlay(boolean shouldPlay) {
        this.shouldPlay = shouldPlay;
    }

    public void setStoryList(List<StoryBean> storyList) {
        this.storyList = storyList;
    }

    public void setUserInfo(LaundryUserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
