/*
 * Wraps a list of RoomUseBO user entries. Each entry holds profile strings, an id and status, a
 * userStatus, and a userType tested by isKeeper. It also has three audience display fields that
 * start at 0 and false and change only through their setters.
 */
package com.ixveno.light.studyroom.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

public class RoomUserBean extends BaseBean {

    private List<RoomUseBO> userList;

    public List<RoomUseBO> getUserList() {
        return userList;
    }

    public void setUserList(List<RoomUseBO> userList) {
        this.userList = userList;
    }
    /**
     * Static nested, so it can be built as new RoomUserBean.RoomUseBO() without an outer instance;
     * RoomInfoRespBean also uses it for its user list.
     */
    public static class RoomUseBO{
        private String categoryName;
        private String gender;
        private String department;
        private String identity;
        private String nickname;
        private String avatar;
        private int id;
        /**
         * status and userStatus are separate int fields with separate accessors; neither is
         * derived from the other.
         */
        private int status;

        /**
         * Starts at 0 for every new entry and is independent of any list size; only
         * setAudienceCount changes it.
         */
        private int audienceCount = 0;

        /**
         * Both view flags start false and are set only through their setters; this class never
         * ties them to audienceCount.
         */
        private boolean isAudienceCountView = false;
        private boolean isAudienceMoreView = false;

        public int getAudienceCount() {
            return audienceCount;
        }

        public boolean isAudienceCountView() {
            return isAudienceCountView;
        }

        public boolean isAudienceMoreView() {
            return isAudienceMoreView;
        }

        public void setAudienceCount(int audienceCount) {
            this.audienceCount = audienceCount;
        }

        public void setAudienceCountView(boolean audienceCountView) {
            isAudienceCountView = audienceCountView;
        }

        public void setAudienceMoreView(boolean audienceMoreView) {
            isAudienceMoreView = audienceMoreView;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getDepartment() {
            return department;
        }

        public String getGender() {
            return gender;
        }

        public int getId() {
            return id;
        }

        public String getIdentity() {
            return identity;
        }

        public String getNickname() {
            return nickname;
        }

        public int getStatus() {
            return status;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        private int userStatus;
        /**用户类型*/
        private int userType;
        /**
         * True only when userType is exactly 1. For example, an entry whose userType was never set
         * holds 0 and gives false, and a userType of 2 also gives false.
         */
        public boolean isKeeper(){
            return userType == 1;
        }
        public void setUserStatus(int userStatus) {
            this.userStatus = userStatus;
        }
        public int getUserStatus() {
            return userStatus;
        }
        public int getUserType() {
            return userType;
        }
        public void setUserType(int userType) {
            this.userType = userType;
        }
    }
}
