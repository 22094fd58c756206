/*
 * Holds a list of Item entries plus an end flag, where each Item pairs a user, a UserTag and a
 * Content payload. Content carries a numeric type and several optional payload fields, and its
 * isValidType accepts only types 1 through 9. The TYPE_ constants name the type numbers, and the
 * ones from 100 up are not accepted by isValidType.
 */
package com.ixveno.light.search.bean;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.LiveRoomInfoBean;
import com.ixveno.lightlibrary.bean.MakeFriendInfoBO;
import com.ixveno.lightlibrary.bean.UserHomepageUserBO;
import com.ixveno.lightlibrary.bean.diary.ImageBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.bean.diary.VideoBO;
import com.ixveno.lightlibrary.bean.group.GroupDetailInfoBean;

import java.util.List;

public class HomeBean extends BaseBean {

    /**
     * Values from 100 to 104 here, and 107 to 109 below, fall outside the range isValidType
     * accepts.
     */
    public static final int TYPE_LOCATION_LIVE_ROOM = 100;//附近直播间
    public static final int TYPE_LOCATION_DIARY_IMAGE = 101;//附近图文打卡
    public static final int TYPE_LOCATION_DIARY_VIDEO = 102;//附近视频打卡
    public static final int TYPE_LOCATION_DIARY_TEXT = 103;//附近纯文字打卡
    public static final int TYPE_LOCATION_DECLARATION = 104;//附近交友声明


    /**
     * These nine values, 1 through 9, are exactly the ones isValidType returns true for.
     */
    public static final int TYPE_LIVE_ROOM = 1;//直播间
    public static final int TYPE_DIARY_IMAGE = 2;//图文打卡
    public static final int TYPE_LAUNDRY = 3;//洗衣
    public static final int TYPE_DIARY_VIDEO = 4;//视频打卡
    public static final int TYPE_DIARY_TEXT = 5;//纯文字打卡
    public static final int TYPE_GROUP = 6;//小组
    public static final int TYPE_DECLARATION = 7;//交友声明
    public static final int TYPE_IMAGE = 8;//0张图
    public static final int TYPE_VIDEO = 9;//视频

    public static final int TYPE_GROUP_DISCUSS = 107;//小组对话
    public static final int TYPE_GROUP_CLOCKIN = 108;//小组打卡
    public static final int TYPE_GROUP_CONTRACT = 109;


    private boolean isEnd;
    /**
     * Each Item bundles a user, a tag and a Content payload; the list is null until setUserList
     * runs.
     */
    private List<Item> userList;


    public List<Item> getUserList() {
        return userList;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setUserList(List<Item> userList) {
        this.userList = userList;
    }

    /**
     * Static nested class, so items can exist without a HomeBean.
     */
    public static class Item {
        private Content content;
        private UserHomepageUserBO userInfo;
        /**
         * Explicit false matches the Java default; the accessor pair is isFirst/setFirst.
         */
        private boolean isFirst = false;
        private UserTag userTag;
        /**
         * Accessors are isHasAdd and setHasAdd.
         */
        private boolean hasAdd;

        public Content getContent() {
            return content;
        }

        public UserHomepageUserBO getUserInfo() {
            return userInfo;
        }

        public UserTag getUserTag() {
            return userTag;
        }

        public boolean isFirst() {
            return isFirst;
        }

        public boolean isHasAdd() {
            return hasAdd;
        }

        public void setContent(Content content) {
            this.content = content;
        }

        public void setFirst(boolean first) {
            this.isFirst = first;
        }

        public void setHasAdd(boolean hasAdd) {
            this.hasAdd = hasAdd;
        }

        public void setUserInfo(UserHomepageUserBO userInfo) {
            this.userInfo = userInfo;
        }

        public void setUserTag(UserTag userTag) {
            this.userTag = userTag;
        }
    }

    /**
     * A plain holder of four fields; none of its accessors validate or convert values.
     */
    public static class UserTag {
        /**
         * name : 五个档了吗
         * color : 5
         * isShow : 0
         * type : 2
         */

        private String name;
        private String color;
        /**
         * Held as an int rather than a boolean, so callers compare numbers; color is likewise a
         * String even though the sample shows a number.
         */
        private int isShow;
        private int type;

        public String getColor() {
            return color;
        }

        public int getIsShow() {
            return isShow;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public static class Content {
        /**
         * Java's default of 0 means a Content whose setType was never called fails isValidType.
         */
        private int type;
        /**
         * Nothing in this class ties type to which payload field is set; each getter returns
         * whatever its setter stored, or null.
         */
        private MakeFriendInfoBO declaration;
        private LiveRoomInfoBean roomInfo;
        private List<ImageBO> imageList;
        private VideoBO video;
        private String text;
        private StudyDiaryBO feed;
        private GroupDetailInfoBean group;

        public MakeFriendInfoBO getDeclaration() {
            return declaration;
        }

        public StudyDiaryBO getFeed() {
            return feed;
        }

        public GroupDetailInfoBean getGroup() {
            return group;
        }

        public List<ImageBO> getImageList() {
            return imageList;
        }

        public LiveRoomInfoBean getRoomInfo() {
            return roomInfo;
        }

        public String getText() {
            return text;
        }

        public int getType() {
            return type;
        }

        public VideoBO getVideo() {
            return video;
        }

        /**
         * Returns true for type 1 through 9 and false for every other value; for example, type 3
         * gives true, while 104 or 0 gives false. The cases are literals, not the TYPE_ constants,
         * so changing a constant's value does not change this check.
         */
        public boolean isValidType() {
            boolean valid;
            switch (type) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    valid = true;
                    break;
                default:
                    valid = false;
            }
            return valid;
        }

        public void setDeclaration(MakeFriendInfoBO declaration) {
            this.declaration = declaration;
        }

        public void setFeed(StudyDiaryBO feed) {
            this.feed = feed;
        }


        public void setGroup(GroupDetailInfoBean group) {
            this.group = group;
        }

        public void setImageList(List<ImageBO> imageList) {
            this.imageList = imageList;
        }

        public void setRoomInfo(LiveRoomInfoBean roomInfo) {
            this.roomInfo = roomInfo;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVideo(VideoBO video) {
            this.video = video;
        }
    }
}
