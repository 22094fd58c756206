/*
 * Holds a batch of group members with counts and a tail id, and decides for each member which list
 * layout applies. `MemberListBO` implements `MultiItemEntity` from the
 * BaseRecyclerViewAdapterHelper library, whose multi-type adapters call `getItemType` on each item
 * to choose its view. The choice reads the status inside `userInfo` first and consults
 * `learningState` only after that, so both nested objects affect the result.
 */
package com.ixveno.light.group.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.diary.StatusInfoBean;

import java.util.List;

public class TeamFoundBean extends BaseBean {
    /**
     * Item type codes returned by `getItemType`; each value is distinct, and `TYPE_INVALID` is the
     * fallback for members that match no case.
     */
    public static final int TYPE_LEARNING = 1;
    public static final int TYPE_SLEEP    = 2;
    public static final int TYPE_VIDEO_LEARNING = 3;
    public static final int TYPE_LIVEROOM_LEARNING = 4;
    public static final int TYPE_INVALID  = -1;


    private boolean                isEnd;
    private List<MemberListBO> memberList;
    /**
     * `sleepNum` and `studyNum` are set independently and are not recounted from the members' item
     * types.
     */
    private int                    sleepNum;
    private int                    studyNum;
    /**
     * Stored as given; the bean does not compute it from `memberList`.
     */
    private int                    tailID;

    public boolean isIsEnd() {
        return isEnd;
    }

    public List<MemberListBO> getMemberList() {
        return memberList;
    }

    public int getSleepNum() {
        return sleepNum;
    }

    public int getStudyNum() {
        return studyNum;
    }

    public int getTailID() {
        return tailID;
    }

    public void setIsEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }

    public void setMemberList(List<MemberListBO> memberList) {
        this.memberList = memberList;
    }

    public void setSleepNum(int sleepNum) {
        this.sleepNum = sleepNum;
    }

    public void setStudyNum(int studyNum) {
        this.studyNum = studyNum;
    }

    public void setTailID(int tailID) {
        this.tailID = tailID;
    }

    public static class MemberListBO implements MultiItemEntity {

        private LearningStateBO learningState;
        private UserInfoBO      userInfo;

        @Override
        public int getItemType() {

            // A missing user or status returns `TYPE_INVALID` before any other field is read,
            // which also keeps the chained getters below from hitting null.
            if (userInfo == null || userInfo.statusInfo == null) {
                return TYPE_INVALID;
            }
            // Status type 2 selects the learning layouts. Within it the live-room check runs
            // first, so a member that also has learning mode 2 still gets
            // `TYPE_LIVEROOM_LEARNING`. Example: status type 2 with status learning data type "4"
            // and `roomID` 15 gives 4. The same status with `roomID` 0 and `learningState` mode 2
            // gives 3, and with mode 1 it gives 1.
            if (userInfo.statusInfo.getType() == 2) {

                // 判断房间是否是直播房间
                if(userInfo.statusInfo.getLearningData()!=null&&
                        "4".equals(userInfo.statusInfo.getLearningData().getType())
                        &&userInfo.statusInfo.getLearningData().getRoomID()>0){
                    return TYPE_LIVEROOM_LEARNING;
                }

                // Each level is checked for null, so a learning member without `learningState` or
                // `learningData` falls through to `TYPE_LEARNING` instead of failing.
                if (learningState != null) {
                    if (learningState.getLearningData() != null) {
                        //判断是否是视频学习
                        if (learningState.getLearningData().getMode() == 2) {
                            return TYPE_VIDEO_LEARNING;
                        }
                    }
                }

                return TYPE_LEARNING;
            } else if (learningState != null && learningState.getType() == 3) {
                return TYPE_SLEEP;
            }
            return TYPE_INVALID;
        }

        public LearningStateBO getLearningState() {
            return learningState;
        }

        public UserInfoBO getUserInfo() {
            return userInfo;
        }

        public void setLearningState(LearningStateBO learningState) {
            this.learningState = learningState;
        }

        public void setUserInfo(UserInfoBO userInfo) {
            this.userInfo = userInfo;
        }



        /**
         * The member's own learning details. `getItemType` reads only its `type` and
         * `learningData.mode`, while `startTime` and `backgroundImage` are just stored.
         */
        public static class LearningStateBO {
            private String          backgroundImage;
            private LearningDataBO learningData;
            private long            startTime;
            private int             type;

            public String getBackgroundImage() {
                return backgroundImage;
            }

            public LearningDataBO getLearningData() {
                return learningData;
            }

            public long getStartTime() {
                return startTime;
            }

            public int getType() {
                return type;
            }

            public void setBackgroundImage(String backgroundImage) {
                this.backgroundImage = backgroundImage;
            }

            public void setLearningData(LearningDataBO learningData) {
                this.learningData = learningData;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Its `roomID` and `type` are separate from the room check in `getItemType`, which
             * reads the `StatusInfoBean`'s learning data instead.
             */
            public static class LearningDataBO {
                private String taskDesc;
                private int    type;
                private int mode;
                private int roomID;

                public int getMode() {
                    return mode;
                }

                public void setMode(int mode) {
                    this.mode = mode;
                }

                public String getTaskDesc() {
                    return taskDesc;
                }

                public int getType() {
                    return type;
                }

                public void setTaskDesc(String taskDesc) {
                    this.taskDesc = taskDesc;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public int getRoomID() {
                    return roomID;
                }

                public void setRoomID(int roomID) {
                    this.roomID = roomID;
                }
            }
        }

        /**
         * `statusInfo` here is what `getItemType` tests first; leaving it null turns the member
         * into `TYPE_INVALID`.
         */
        public static class UserInfoBO {
            private String          avatar;
            private int             id;
            private String          nickname;
            private StatusInfoBean statusInfo;

            public String getAvatar() {
                return avatar;
            }

            public int getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public StatusInfoBean getStatusInfo() {
                return statusInfo;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setStatusInfo(StatusInfoBean statusInfo) {
                this.statusInfo = statusInfo;
            }

        }
    }
}
