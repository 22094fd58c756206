/*
 * Models a user's current study status as a tree of plain holders. The top level carries the
 * status id, task text, start time, gift count and viewing user, and links to a label part and a
 * room part. The label part in turn nests learning-room seat ids and a location record. Every
 * member is a field with accessors that store or return values as given, so any nested object may
 * be null and callers must check each level before reading deeper.
 */
package com.ixveno.lightlibrary.bean;

import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;

import java.util.List;

/**
 * 用户状态信息
 */
public class UserStatusInfo extends BaseBean {
    /**
     * statusID is an int with no range check; an unset status reads as 0.
     */
    private int statusID;
    private String taskDesc;
    /**
     * startTime is a long while the nested LocationBean keeps lastActiveTime as a String, so the
     * two cannot be compared without parsing the latter.
     */
    private long startTime;
    private LabelInfoBean labelInfo;
    private RoomInfoBean roomInfo;
    /**
     * giftNumber is a primitive int, so an absent value reads as 0 and cannot be told apart from a
     * true zero.
     */
    private int giftNumber;
    /**
     * Typed StudyDiaryUserBO rather than the homepage user type, so only the fields of that type
     * are available for the user behind this status.
     */
    private StudyDiaryUserBO userInfo;
    private String viewUserAvatar;

    public int getGiftNumber() {
        return giftNumber;
    }

    public void setGiftNumber(int giftNumber) {
        this.giftNumber = giftNumber;
    }

    public LabelInfoBean getLabelInfo() {
        return labelInfo;
    }

    public void setLabelInfo(LabelInfoBean labelInfo) {
        this.labelInfo = labelInfo;
    }

    public RoomInfoBean getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(RoomInfoBean roomInfo) {
        this.roomInfo = roomInfo;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getStatusID() {
        return statusID;
    }

    public void setStatusID(int statusID) {
        this.statusID = statusID;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public StudyDiaryUserBO getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(StudyDiaryUserBO userInfo) {
        this.userInfo = userInfo;
    }

    public String getViewUserAvatar() {
        return viewUserAvatar;
    }

    public void setViewUserAvatar(String viewUserAvatar) {
        this.viewUserAvatar = viewUserAvatar;
    }

    /**
     * Static nested, so it can be created without a UserStatusInfo instance. It groups the label
     * data into a room seat part and a location part, with server and type kept as bare ints that
     * this class does not interpret.
     */
    public static class LabelInfoBean {
        private LearningRoomInfoBean learningRoomInfo;
        private LocationBean location;
        private int server;
        private String source;
        private int type;

        public LearningRoomInfoBean getLearningRoomInfo() {
            return learningRoomInfo;
        }

        public void setLearningRoomInfo(LearningRoomInfoBean learningRoomInfo) {
            this.learningRoomInfo = learningRoomInfo;
        }

        public LocationBean getLocation() {
            return location;
        }

        public void setLocation(LocationBean location) {
            this.location = location;
        }

        public int getServer() {
            return server;
        }

        public void setServer(int server) {
            this.server = server;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * deskNo, learningRoomID and liveRoomID are independent ints; nothing checks that the desk
         * belongs to the room or that any id is non-zero.
         */
        public static class LearningRoomInfoBean {
            private int deskNo;
            private int learningRoomID;
            private int liveRoomID;

            public int getDeskNo() {
                return deskNo;
            }

            public void setDeskNo(int deskNo) {
                this.deskNo = deskNo;
            }

            public int getLearningRoomID() {
                return learningRoomID;
            }

            public void setLearningRoomID(int learningRoomID) {
                this.learningRoomID = learningRoomID;
            }

            public int getLiveRoomID() {
                return liveRoomID;
            }

            public void setLiveRoomID(int liveRoomID) {
                this.liveRoomID = liveRoomID;
            }
        }

        /**
         * All fields except regid are Strings, including latitude and longitude, so numeric use
         * needs parsing. For example, Double.parseDouble on "31.2" yields 31.2, while a null value
         * throws NullPointerException and a malformed one throws NumberFormatException.
         */
        public static class LocationBean {
            private String brand;
            private String city;
            private String lastActiveTime;
            private String latitude;
            private String longitude;
            private String market;
            private String os;
            private String osType;
            private String phoneModel;
            private String province;
            /**
             * Typed Object, so it holds whatever value was set, of any class or null; readers must
             * check its runtime type before casting.
             */
            private Object regid;
            private String userID;
            private String versioncode;

            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getLastActiveTime() {
                return lastActiveTime;
            }

            public void setLastActiveTime(String lastActiveTime) {
                this.lastActiveTime = lastActiveTime;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getMarket() {
                return market;
            }

            public void setMarket(String market) {
                this.market = market;
            }

            public String getOs() {
                return os;
            }

            public void setOs(String os) {
                this.os = os;
            }

            public String getOsType() {
                return osType;
            }

            public void setOsType(String osType) {
                this.osType = osType;
            }

            public String getPhoneModel() {
                return phoneModel;
            }

            public void setPhoneModel(String phoneModel) {
                this.phoneModel = phoneModel;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public Object getRegid() {
                return regid;
            }

            public void setRegid(Object regid) {
                this.regid = regid;
            }

            public String getUserID() {
                return userID;
            }

            public void setUserID(String userID) {
                this.userID = userID;
            }

            public String getVersioncode() {
                return versioncode;
            }

            public void setVersioncode(String versioncode) {
                this.versioncode = versioncode;
            }
        }
    }

    /**
     * Describes a room by id, a current head count and a list of avatar strings; roomCurrentNumber
     * is not derived from avatarList, so the two can differ.
     */
    public static class RoomInfoBean {
        private List<String> avatarList;
        private int roomCurrentNumber;
        private int roomID;

        public List<String> getAvatarList() {
            return avatarList;
        }

        /**
         * Stores the caller's list by reference without copying, so later changes to that list
         * show through getAvatarList, and the getter hands out the same mutable list.
         */
        public void setAvatarList(List<String> avatarList) {
            this.avatarList = avatarList;
        }

        public int getRoomCurrentNumber() {
            return roomCurrentNumber;
        }

        public void setRoomCurrentNumber(int roomCurrentNumber) {
            this.roomCurrentNumber = roomCurrentNumber;
        }

        public int getRoomID() {
            return roomID;
        }

        public void setRoomID(int roomID) {
            this.roomID = roomID;
        }
    }
}
