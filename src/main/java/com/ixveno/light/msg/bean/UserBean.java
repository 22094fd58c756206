/*
 * Response wrapper built on BaseBean that holds one user's profile in the nested UserBO, read
 * through getUserInfo.
 */
package com.ixveno.light.msg.bean;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.diary.ImageBO;

import java.io.Serializable;

public class UserBean  extends BaseBean {


    private UserBO userInfo;

    public UserBO getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserBO userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * UserBO is an inner, non-static class, so each instance holds a reference to its enclosing
     * UserBean. Creating one needs an existing UserBean, and Java serialization of a UserBO also
     * writes that outer object.
     */
    public class UserBO implements  Serializable{

        private int age;
        private String nickname;
        private ImageBO avatar;
        private String accid;
        /**
         * Gender is a plain int code, and this class gives its values no meaning.
         */
        private int gender;
        /**
         * Snake-case names such as category_name and fans_count are kept as they stand, and their
         * getters and setters follow them.
         */
        private String category_name;
        /**
         * The numeric id is a long, separate from the string accid.
         */
        private  long id;
        /**
         * The fan count is stored as a String, so it must be parsed before any arithmetic.
         */
        private String fans_count;


        public String getAccid() {
            return accid;
        }

        public int getAge() {
            return age;
        }

        public ImageBO getAvatar() {
            return avatar;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getFans_count() {
            return fans_count;
        }

        public int getGender() {
            return gender;
        }

        public long getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setAccid(String accid) {
            this.accid = accid;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setAvatar(ImageBO avatar) {
            this.avatar = avatar;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public void setFans_count(String fans_count) {
            this.fans_count = fans_count;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
