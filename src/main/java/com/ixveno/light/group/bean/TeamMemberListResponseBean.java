/*
 * A read-only holder for the group data page. It has no setters and no constructor of its own, so
 * each field keeps its Java default (null, 0 or false) unless it is filled from outside. The
 * nested AnnouncementBO works the same way for the announcement's text, post time and author.
 */
package com.ixveno.light.group.bean;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.bean.group.ReturnMemberListBO;
import com.ixveno.lightlibrary.bean.user.CommonUserBO;

import java.util.List;

/**
 * Group data page: the group, its members, the announcement and the viewer's own settings in it.
 */
public class TeamMemberListResponseBean extends BaseBean {

    private GroupInfoBO groupInfo;
    private List<ReturnMemberListBO> memberList;
    /**
     * memberCount is stored apart from memberList, so it can be read even when the list is null.
     * It is 0 when unset.
     */
    private int memberCount;
    private AnnouncementBO announcement;
    private String memoName;
    /**
     * All three flags read false when no value was filled in.
     */
    private boolean isBuilder;
    private boolean isKeepQuiet;
    private boolean isOpenVerify;

    public GroupInfoBO getGroupInfo() {
        return groupInfo;
    }

    public List<ReturnMemberListBO> getMemberList() {
        return memberList;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public AnnouncementBO getAnnouncement() {
        return announcement;
    }

    public String getMemoName() {
        return memoName;
    }

    public boolean isIsBuilder() {
        return isBuilder;
    }

    public boolean isIsKeepQuiet() {
        return isKeepQuiet;
    }

    public boolean isIsOpenVerify() {
        return isOpenVerify;
    }

    public static class AnnouncementBO {

        private String content;
        /**
         * No unit is fixed here, and postTime stays 0 when unset.
         */
        private long postTime;
        private CommonUserBO authorInfo;

        public String getContent() {
            return content;
        }

        public long getPostTime() {
            return postTime;
        }

        public CommonUserBO getAuthorInfo() {
            return authorInfo;
        }
    }
}
