/*
 * Holds one contact's display data (id, avatar, name, title, group and team numbers) plus a
 * selected flag that list screens toggle. Copies are shallow: every field is a String or a
 * primitive. Sorting orders contacts by their last post time, newest first.
 */
package com.ixveno.light.share.bean;

import androidx.annotation.NonNull;

public class BaseContacts implements Cloneable, Comparable<Contacts> {

    private String mId;
    private String mAvatar;
    private String mName;
    private int groupID;
    //最后发帖时间
    private long postTime;
    private String mTitle;
    private boolean isSelected;
    private int teamType;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Object.clone copies each field as it stands; Cloneable is implemented, so this does not
        // throw here.
        return super.clone();
    }


    public String getAvatar() {
        return mAvatar;
    }

    public int getGroupID() {
        return groupID;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public long getPostTime() {
        return postTime;
    }

    public int getTeamType() {
        return teamType;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public void setGroupID(int groupID) {
        this.groupID = groupID;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setPostTime(long postTime) {
        this.postTime = postTime;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTeamType(int teamType) {
        this.teamType = teamType;
    }


    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public int compareTo(@NonNull Contacts another) {
        if (another == null) {
            return -1;
        }
        long thisTime = this.getPostTime();
        long anotherTime = another.getPostTime();
        if (thisTime > anotherTime) {
            return -1;
        } else if (thisTime < anotherTime) {
            return 1;
        } else {
            return 0;
        }
    }
}
