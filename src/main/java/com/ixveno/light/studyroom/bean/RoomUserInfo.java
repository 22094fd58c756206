/*
 * Wraps a single RoomUserInfoBo, which extends UserHomepageUserBO with a chatroomRole code and an
 * isInChatroom flag.
 */
package com.ixveno.light.studyroom.bean;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.UserHomepageUserBO;

public class RoomUserInfo extends BaseBean {

    private RoomUserInfoBo userInfo;

    public RoomUserInfoBo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(RoomUserInfoBo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * An inner class, not static: each instance needs an enclosing RoomUserInfo, so code outside
     * it must write outer.new RoomUserInfoBo().
     */
    public class RoomUserInfoBo extends UserHomepageUserBO {


        /**1=房管,2=普通用户*/
        private int chatroomRole;
        /**
         * Exposed as isInChatroom() and setInChatroom(), so the bean property name is inChatroom.
         */
        private boolean isInChatroom;



        public int getChatroomRole() {
            return chatroomRole;
        }

        public boolean isInChatroom() {
            return isInChatroom;
        }

        public void setChatroomRole(int chatroomRole) {
            this.chatroomRole = chatroomRole;
        }

        public void setInChatroom(boolean inChatroom) {
            isInChatroom = inChatroom;
        }
    }
}
