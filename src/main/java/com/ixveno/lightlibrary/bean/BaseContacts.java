/*
 * Holds a contact's id, avatar, name, title, group id, team type, post time and selection flag
 * through plain getters and setters, and orders contacts by post time with the newest first.
 */
package com.ixveno.lightlibrary.bean;

import androidx.annotation.NonNull;

public class BaseContacts implements Cloneable, Comparable<Contacts> {
    private String mId;
    private String mAvatar;
    private String mName;
    private String mTitle;
    private int groupID;
    private int teamType;
    private long postTime;
    private boolean isSelected; //for multiple select

    /**
     * Delegates to Object.clone, which makes a shallow copy: field references are shared and the
     * copy keeps the same isSelected value.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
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

    /**
     * Sorts in descending postTime: with postTimes 5 and 3, the first compared to the second
     * yields -1, so the later post comes first under Collections.sort. Equal times return 0; a
     * null argument returns -1 even though the parameter is marked NonNull.
     */
    @Override
    public int compareTo(@NonNull Contacts another) {
        if (another == null) return -1;
        long l1 = this.getPostTime();
        long l2 = another.getPostTime();
        if (l1 > l2) {
            return -1;
        } else if (l1 < l2) {
            return 1;
        } else {
            return 0;
        }
    }
}
