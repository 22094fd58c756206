package com.ixveno.light.group.bean;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.diary.ImageBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;

import java.util.List;

/**
 * One page of the study rooms a group's members are in, with (on the first page) the members who
 * are learning right now. tailID is the cursor of the next page.
 */
public class TeamStudyRoomBean extends BaseBean {

    private TeamFoundBean learningMemberList;
    private List<RoomListBO> roomList;
    private int tailID;
    private boolean isEnd;

    public TeamFoundBean getLearningMemberList() {
        return learningMemberList;
    }

    public List<RoomListBO> getRoomList() {
        return roomList;
    }

    public int getTailID() {
        return tailID;
    }

    public boolean isIsEnd() {
        return isEnd;
    }

    /**
     * A study room. deskNo above 0 means a live (video) room, otherwise an ordinary room.
     */
    public static class RoomListBO {

        private int learningRoomID;
        private int roomAuthorID;
        private int deskNo;
        private String roomName;
        private ImageBO roomCove;
        private int memberCount;
        private String groupUserAvatar;
        private String groupUserNickName;
        private StudyDiaryUserBO spUser;
        private List<UserListBean> userList;

        public int getLearningRoomID() {
            return learningRoomID;
        }

        public int getRoomAuthorID() {
            return roomAuthorID;
        }

        public int getDeskNo() {
            return deskNo;
        }

        public String getRoomName() {
            return roomName;
        }

        public ImageBO getRoomCove() {
            return roomCove;
        }

        public int getMemberCount() {
            return memberCount;
        }

        public String getGroupUserAvatar() {
            return groupUserAvatar;
        }

        public String getGroupUserNickName() {
            return groupUserNickName;
        }

        public StudyDiaryUserBO getSpUser() {
            return spUser;
        }

        public List<UserListBean> getUserList() {
            return userList;
        }

        /**
         * A user in the room.
         */
        public static class UserListBean {

            private String avatar;

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
