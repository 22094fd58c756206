/*
 * Represents a reply with its author and target user, like and reply counts, delete and like
 * flags, owning feed and reply ids, and a nested list of child replies of the same type. Fields
 * are public and also exposed through getters and setters. Three getters substitute defaults for
 * empty strings, so callers reading through them never get null content, position or event id.
 * Identity for equals and hashCode rests on the numeric id alone.
 */
package com.ixveno.lightlibrary.bean.diary;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class ReplyBO implements Serializable {

    private static final long serialVersionUID = -576384409705789108L;
    /**
     * 主键id
     */
    public long id;
    /**
     * 回复内容
     */
    public String content;
    /**
     * 回复时间（时间戳）
     */
    public long postTime;
    /**
     * 评论时位置
     */
    public String position;
    /**
     * 点赞数
     */
    public int likeCount;
    /**
     * 回复数
     */
    public int replyCount;
    /** 动态ID */
    public long feedID;
    /** 评论ID */
    public long replyID;
    /** 是否已经删除 */
    public boolean isDelete;
    /** 回复人 */
    public StudyDiaryUserBO author;
    /** 被回复人 */
    public StudyDiaryUserBO toUser;
    /** 是否点过赞 */
    public boolean isLike;
    public String eventID;
    /** 回复列表 */
    public ArrayList<ReplyBO> toReplyList;

    /**
     * Same instance gives true, and null or a different runtime class gives false. Otherwise only
     * id is compared, so content, counts and flags never affect equality.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ReplyBO.class != o.getClass()) {
            return false;
        }
        return id == ((ReplyBO) o).id;
    }

    public StudyDiaryUserBO getAuthor() {
        return author;
    }

    public String getContent() {
        // Null or empty content reads as "", but the public field itself can still hold null for
        // anyone reading it directly.
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        return content;
    }

    public String getEventID() {
        // Falls back to "0" rather than "" for a null or empty eventID, unlike getContent and
        // getPosition.
        if (TextUtils.isEmpty(eventID)) {
            return "0";
        }
        return eventID;
    }

    public long getFeedID() {
        return feedID;
    }

    public long getId() {
        return id;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getPosition() {
        if (TextUtils.isEmpty(position)) {
            return "";
        }
        return position;
    }

    public long getPostTime() {
        return postTime;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public long getReplyID() {
        return replyID;
    }

    public ArrayList<ReplyBO> getToReplyList() {
        return toReplyList;
    }

    public StudyDiaryUserBO getToUser() {
        return toUser;
    }

    /**
     * Folds the 64-bit id into 32 bits by XORing the upper half into the lower one. For id
     * 0x100000002, id >>> 32 is 1, the XOR is 0x100000003, and the cast keeps 3. Equal ids give
     * equal hashes, which matches equals.
     */
    @Override
    public int hashCode() {
        return (int) (id ^ id >>> 32);
    }

    public boolean isDelete() {
        return isDelete;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setAuthor(StudyDiaryUserBO author) {
        this.author = author;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public void setEventID(String eventID) {
        this.eventID = eventID;
    }

    public void setFeedID(long feedID) {
        this.feedID = feedID;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLike(boolean isLike) {
        this.isLike = isLike;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPostTime(long postTime) {
        this.postTime = postTime;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public void setReplyID(long replyID) {
        this.replyID = replyID;
    }

    public void setToReplyList(ArrayList<ReplyBO> toReplyList) {
        this.toReplyList = toReplyList;
    }

    public void setToUser(StudyDiaryUserBO toUser) {
        this.toUser = toUser;
    }
}
