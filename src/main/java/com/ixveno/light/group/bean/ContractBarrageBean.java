package com.ixveno.light.group.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

/**
 * Barrage of the contract-group home page: users who won stakes and groups with a prize pool.
 */
public class ContractBarrageBean extends BaseBean {

    private List<ResultListBean> resultList;

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    /**
     * One barrage line. type "user" is a winner (user name and avatar), any other type a group.
     */
    public static class ResultListBean {

        private String type;
        private String amount;
        private String userName;
        private String userAvatar;
        private String groupName;
        private String groupAvatar;

        public String getType() {
            return type;
        }

        public String getAmount() {
            return amount;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getGroupAvatar() {
            return groupAvatar;
        }
    }
}
