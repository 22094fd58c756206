/*
 * Describes one group in full: identity and type, creator, announcement, cover, membership and
 * study counters, unread counts, join and create times, and the new goal. Most accessors read or
 * write a field directly. A few take or return wrapper types and convert to or from the primitive
 * field. The nested AnnouncementBO carries an announcement's author, content, id and post time.
 */
package com.ixveno.lightlibrary.bean.group;

import com.google.gson.annotations.SerializedName;
import com.ixveno.lightlibrary.bean.diary.ImageBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.bean.user.SimpleUserBO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupInfoBO implements Serializable {

    private AnnouncementBO announcement;
    private String avatarFile;
    private StudyDiaryUserBO builderInfo;
    private long createTime;
    private String groupDesc;
    /**
     * groupID and id are separate ints, as are groupType and type. No code here copies one into
     * the other, so a caller must know which field the data source fills.
     */
    private int groupID;
    private int groupType;
    private int id;
    private boolean isBuilder;
    private boolean isOpenVerify;
    private long joinTime;
    private int latestDynamicID;
    private int latestEventID;
    /**
     * memberCount and studyMemberCount are stored on their own and are not derived from memberList
     * or studyMemberList. Each count can differ from its list's size, and either list may be null.
     */
    private int memberCount;
    private ArrayList<ReturnMemberListBO> memberList;
    private String name;
    private GoalBO newGoal;
    private int studyMemberCount;
    private List<String> studyMemberList;
    private String teamID;
    private int unreadMessageCount;
    private int unreadNoticeCount;
    private int leftMemberCount;
    private ImageBO cover;
    private String descriptor;
    private int type;

    public AnnouncementBO getAnnouncement() {
        return announcement;
    }

    public String getAvatarFile() {
        return avatarFile;
    }

    public StudyDiaryUserBO getBuilderInfo() {
        return builderInfo;
    }

    public ImageBO getCover() {
        return cover;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDescriptor() {
        return descriptor;
    }

    public String getGroupDesc() {
        return groupDesc;
    }

    public int getGroupID() {
        return groupID;
    }

    public int getGroupType() {
        return groupType;
    }

    /**
     * Returns Integer from an int field by autoboxing, so the result is never null, and an unset
     * id comes back as 0.
     */
    public Integer getId() {
        return id;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public int getLatestDynamicID() {
        return latestDynamicID;
    }

    public int getLatestEventID() {
        return latestEventID;
    }

    public int getLeftMemberCount() {
        return leftMemberCount;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public ArrayList<ReturnMemberListBO> getMemberList() {
        return memberList;
    }

    public String getName() {
        return name;
    }

    public GoalBO getNewGoal() {
        return newGoal;
    }

    public int getStudyMemberCount() {
        return studyMemberCount;
    }

    public List<String> getStudyMemberList() {
        return studyMemberList;
    }

    public String getTeamID() {
        return teamID;
    }

    public int getType() {
        return type;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public int getUnreadNoticeCount() {
        return unreadNoticeCount;
    }

    /**
     * Together with setBuilder, this exposes the boolean property builder in JavaBeans style.
     * isOpenVerify and setOpenVerify do the same for openVerify.
     */
    public boolean isBuilder() {
        return isBuilder;
    }

    public boolean isOpenVerify() {
        return isOpenVerify;
    }

    public void setAnnouncement(AnnouncementBO announcement) {
        this.announcement = announcement;
    }

    public void setAvatarFile(String avatarFile) {
        this.avatarFile = avatarFile;
    }

    public void setBuilder(boolean builder) {
        isBuilder = builder;
    }

    public void setBuilderInfo(StudyDiaryUserBO builderInfo) {
        this.builderInfo = builderInfo;
    }

    public void setCover(ImageBO cover) {
        this.cover = cover;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDescriptor(String descriptor) {
        this.descriptor = descriptor;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public void setGroupID(int groupID) {
        this.groupID = groupID;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    /**
     * The Integer argument is unboxed into the int field, so setId(null) throws
     * NullPointerException. The same holds for setJoinTime with a null Long and
     * setUnreadMessageCount with a null Integer.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public void setJoinTime(Long joinTime) {
        this.joinTime = joinTime;
    }

    public void setLatestDynamicID(int latestDynamicID) {
        this.latestDynamicID = latestDynamicID;
    }

    public void setLatestEventID(int latestEventID) {
        this.latestEventID = latestEventID;
    }

    public void setLeftMemberCount(int leftMemberCount) {
        this.leftMemberCount = leftMemberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public void setMemberList(ArrayList<ReturnMemberListBO> memberList) {
        this.memberList = memberList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewGoal(GoalBO newGoal) {
        this.newGoal = newGoal;
    }

    public void setOpenVerify(boolean openVerify) {
        isOpenVerify = openVerify;
    }

    public void setStudyMemberCount(int studyMemberCount) {
        this.studyMemberCount = studyMemberCount;
    }

    public void setStudyMemberList(List<String> studyMemberList) {
        this.studyMemberList = studyMemberList;
    }

    public void setTeamID(String teamID) {
        this.teamID = teamID;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnreadMessageCount(Integer unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public void setUnreadNoticeCount(int unreadNoticeCount) {
        this.unreadNoticeCount = unreadNoticeCount;
    }

    /**
     * Overload of setCreateTime(long). A primitive long picks the other overload, because Java
     * first tries overloads that need no boxing. A Long object or a null literal picks this one,
     * and null then fails on unboxing: setCreateTime(null) throws NullPointerException, while
     * setCreateTime(0L) stores 0.
     */
    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }




    /**
     * Static nested, so an AnnouncementBO can be created and serialized without any GroupInfoBO
     * instance. Its numeric fields read 0 until set, and authorInfo and content read null.
     */
    public static class AnnouncementBO implements Serializable {

        /**
         * authorID is kept next to authorInfo, and nothing here checks that the two describe the
         * same author.
         */
        private int authorID;
        private SimpleUserBO authorInfo;
        private String content;
        /**
         * Pins this field's JSON key to id for Gson, even when the Gson instance uses a field
         * naming policy that would otherwise rename it.
         */
        @SerializedName("id")
        private int id;
        private long postTime;

        public int getAuthorID() {
            return authorID;
        }

        public SimpleUserBO getAuthorInfo() {
            return authorInfo;
        }

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public long getPostTime() {
            return postTime;
        }

        public void setAuthorID(int authorID) {
            this.authorID = authorID;
        }

        public void setAuthorInfo(SimpleUserBO authorInfo) {
            this.authorInfo = authorInfo;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPostTime(long postTime) {
            this.postTime = postTime;
        }
    }

}
