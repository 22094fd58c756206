/*
 * Wraps a single user profile record whose fields use snake_case names that match the keys in the
 * sample comment. The outer bean extends BaseBean and only holds the nested UserInfoBean, which is
 * null until set. The nested bean is a plain holder with one field per key, and its getters and
 * setters keep the underscores, as in getCategory_name.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

public class HomepageInfoBean extends BaseBean {

    private UserInfoBean userInfo;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * This is a different shape from HomeUserInfoBean.UserInfoBean. Its ids are an int t_user_id
     * and a String sp_id, and it has no follow flags, counts or status data.
     */
    public static class UserInfoBean {
        /**
         * birthday : 1564584194
         * category_name : 专车
         * department :
         * last_login_time : 1564584194
         * sp_id :
         * status : 1
         * t_user_id : 23
         */

        private String avatar;
        private long birthday;
        private String category_name;
        /**
         * department and sp_id are strings that the sample shows empty, so callers should expect
         * empty text as well as null.
         */
        private String department;
        /**
         * gender is an int here, while HomeUserInfoBean.UserInfoBean keeps gender as a String such
         * as "M".
         */
        private int gender;
        private long last_login_time;
        private String nickname;
        private String sp_id;
        private int status;
        private int t_user_id;
        /**
         * category_ids, avatar, gender and nickname do not appear in the sample; they read as null
         * or 0 when absent.
         */
        private String category_ids;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public long getBirthday() {
            return birthday;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public long getLast_login_time() {
            return last_login_time;
        }

        public void setLast_login_time(long last_login_time) {
            this.last_login_time = last_login_time;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getSp_id() {
            return sp_id;
        }

        public void setSp_id(String sp_id) {
            this.sp_id = sp_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getT_user_id() {
            return t_user_id;
        }

        public void setT_user_id(int t_user_id) {
            this.t_user_id = t_user_id;
        }

        public String getCategory_ids() {
            return category_ids;
        }

        public void setCategory_ids(String category_ids) {
            this.category_ids = category_ids;
        }
    }
}
