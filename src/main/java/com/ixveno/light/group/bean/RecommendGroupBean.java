/*
 * Carries recommended group rows together with a page number and an end flag. The bean does no
 * paging itself; the flag and the number are simply stored beside the list for callers to read.
 */
package com.ixveno.light.group.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

public class RecommendGroupBean extends BaseBean {

    private List<GroupListBean> groupList;
    /**
     * Defaults to false, so a bean whose flag was never set reads as not at the end.
     */
    private boolean isEnd;
    private int page;

    public List<GroupListBean> getGroupList() {
        return groupList;
    }

    public int getPage() {
        return page;
    }

    public boolean isIsEnd() {
        return isEnd;
    }

    public void setGroupList(List<GroupListBean> groupList) {
        this.groupList = groupList;
    }

    public void setIsEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * One recommended group row. `totalMoney` is a String while `id` and `type` are ints, so any
     * arithmetic on the total needs parsing first.
     */
    public static class GroupListBean {

        private String avatar;
        private String groupDesc;
        private int id;
        private String name;
        private String teamID;
        private String totalMoney;
        private int type;

        public String getAvatar() {
            return avatar;
        }

        public String getGroupDesc() {
            return groupDesc;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTeamID() {
            return teamID;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public int getType() {
            return type;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setGroupDesc(String groupDesc) {
            this.groupDesc = groupDesc;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTeamID(String teamID) {
            this.teamID = teamID;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
