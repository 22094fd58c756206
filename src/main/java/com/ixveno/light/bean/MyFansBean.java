/*
 * Holds a list of MyFansBO rows together with last_id, tail_id, an is_end flag and a new_fans
 * count. MyFansBO extends JSectionEntity and marks a row as a section header by an id of -1, so
 * one list can carry both header rows and fan rows.
 */
package com.ixveno.light.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

public class MyFansBean extends BaseBean {

    private int last_id;
    private int tail_id;
    private boolean is_end;
    /**
     * new_fans is stored as given and is not copied into any row's newFansNumber.
     */
    private int new_fans;
    private List<MyFansBO> list;


    public int getLast_id() {
        return last_id;
    }

    public List<MyFansBO> getList() {
        return list;
    }

    public int getNew_fans() {
        return new_fans;
    }

    public int getTail_id() {
        return tail_id;
    }

    public boolean isIs_end() {
        return is_end;
    }

    public void setIs_end(boolean is_end) {
        this.is_end = is_end;
    }

    public void setLast_id(int last_id) {
        this.last_id = last_id;
    }

    public void setList(List<MyFansBO> list) {
        this.list = list;
    }

    public void setNew_fans(int new_fans) {
        this.new_fans = new_fans;
    }

    public void setTail_id(int tail_id) {
        this.tail_id = tail_id;
    }

    public static class MyFansBO extends JSectionEntity {

        /**
         * Leaves id at 0 and newFansNumber at -1, so a row built this way is not a header.
         */
        public MyFansBO() {
        }


        /**
         * Sets only id and newFansNumber: MyFansBO(-1, 5) gives a header row with newFansNumber 5,
         * while MyFansBO(42, 5) gives a non-header row whose other fields stay null or 0.
         */
        public MyFansBO(int id, int newFansNumber) {
            this.id = id;
            this.newFansNumber = newFansNumber;
        }



        private String avatar;
        private String category_alias;
        private String category_ids;
        private int id;
        private String nickname;
        private int user_id;
        private long post_time;
        /**
         * Starts at -1 and keeps that value if no count is ever set.
         */
        private int newFansNumber = -1;//新增粉丝数


        public String getAvatar() {
            return avatar;
        }

        public String getCategory_alias() {
            return category_alias;
        }

        public String getCategory_ids() {
            return category_ids;
        }

        public int getId() {
            return id;
        }


        public int getNewFansNumber() {
            return newFansNumber;
        }

        public String getNickname() {
            return nickname;
        }

        public long getPost_time() {
            return post_time;
        }

        public int getUser_id() {
            return user_id;
        }

        /**
         * A row is a header only when id equals -1: id -1 returns true, while 0 (the default) or
         * any positive id returns false, so a fan whose id is -1 would also count as a header.
         */
        @Override
        public boolean isHeader() {
            return id == -1;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCategory_alias(String category_alias) {
            this.category_alias = category_alias;
        }

        public void setCategory_ids(String category_ids) {
            this.category_ids = category_ids;
        }

        public void setId(int id) {
            this.id = id;
        }


        public void setNewFansNumber(int newFansNumber) {
            this.newFansNumber = newFansNumber;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPost_time(long post_time) {
            this.post_time = post_time;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
