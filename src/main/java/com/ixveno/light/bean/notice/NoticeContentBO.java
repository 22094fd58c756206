/*
 * Holds one notice entry: an id, a type code, a post time, and the related content, reply, poster
 * and diary feed. The type codes 1 to 14 fall into three disjoint groups, tested by
 * isLikeValidType, isReplyValidType and isForwardValidType. isValidType accepts a notice only when
 * one of those groups claims its type. The nested ContentBO holds an id, a text, a deleted flag
 * and a like flag.
 */
package com.ixveno.light.bean.notice;

import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;

import java.io.Serializable;

public class NoticeContentBO implements Serializable {

    /**
     * Each code belongs to exactly one group checked below; isValidType rejects a new code until
     * it is added to one of them.
     */
    public static final int TYPE_NOTICE_IMAGE = 1;                   // 点赞动态图文
    public static final int TYPE_NOTICE_VIDEO = 2;                   // 点赞动态视频
    public static final int TYPE_NOTICE_VLOG = 3;                    // 点赞动态VLOG
    public static final int TYPE_NOTICE_REPLY = 4;                   // 点赞评论
    public static final int TYPE_NOTICE_REPLY_IMAGE = 5;             //点赞二级评论图文
    public static final int TYPE_NOTICE_REPLY_VIDEO = 6;             //点赞二级评论视频
    public static final int TYPE_NOTICE_REPLY_VLOG = 7;              //点赞二级评论VLOG
    public static final int TYPE_NOTICE_REPLY_REPLY = 8;             //点赞二级评论 评论
    public static final int TYPE_NOTICE_FORAWARD_IMAGE = 9; // 转发图文
    public static final int TYPE_NOTICE_FORAWARD_VIDEO = 10; // 转发视频
    public static final int TYPE_NOTICE_FORAWARD_VLOG = 11; // 转发VLOG
    public static final int TYPE_NOTICE_SHARE = 12; // 点赞 分享
    public static final int TYPE_NOTICE_FORAWARD_SHARE = 13; // 转发分享
    public static final int TYPE_NOTICE_REPLY_SHARE = 14; // 跟评分享

    private long id;
    /**
     * If never set, this stays 0, which no group accepts.
     */
    private int type;
    private ContentBO content;
    private ReplyBO reply;
    private NoticePosterBO poster;
    private StudyDiaryBO feed;
    private long postTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public ContentBO getContent() {
        return content;
    }

    public void setContent(ContentBO content) {
        this.content = content;
    }

    public ReplyBO getReply() {
        return reply;
    }

    public void setReply(ReplyBO reply) {
        this.reply = reply;
    }

    public NoticePosterBO getPoster() {
        return poster;
    }

    public void setPoster(NoticePosterBO poster) {
        this.poster = poster;
    }

    public StudyDiaryBO getFeed() {
        return feed;
    }

    public void setFeed(StudyDiaryBO feed) {
        this.feed = feed;
    }

    public long getPostTime() {
        return postTime;
    }

    public void setPostTime(long postTime) {
        this.postTime = postTime;
    }

    /**
     * 该数据通知的类型是不是可点赞的
     */
    public boolean isLikeValidType() {
        // Accepts 1, 2, 3, 4 and 12. For example, type 12 is true here and false in the other two
        // checks.
        return type == TYPE_NOTICE_IMAGE || type == TYPE_NOTICE_VIDEO || type == TYPE_NOTICE_VLOG ||
                type == TYPE_NOTICE_REPLY || type == TYPE_NOTICE_SHARE;
    }


    /**
     * 该数据通知的类型是不是可回复的
     */
    public boolean isReplyValidType() {
        // Accepts 5, 6, 7, 8 and 14.
        return type == TYPE_NOTICE_REPLY_IMAGE || type == TYPE_NOTICE_REPLY_VIDEO || type == TYPE_NOTICE_REPLY_VLOG ||
                type == TYPE_NOTICE_REPLY_REPLY || type == TYPE_NOTICE_REPLY_SHARE;
    }

    /**
     * 该数据通知的类型是不是可转发的
     */
    public boolean isForwardValidType() {
        // Accepts 9, 10, 11 and 13.
        return type == TYPE_NOTICE_FORAWARD_IMAGE || type == TYPE_NOTICE_FORAWARD_VIDEO ||
                type == TYPE_NOTICE_FORAWARD_VLOG || type == TYPE_NOTICE_FORAWARD_SHARE;
    }

    /**
     * 是否是我们已经处理过可用的数据
     */
    public boolean isValidType() {
        // True for every code from 1 to 14, and false for anything else, such as 0 or 15.
        return isLikeValidType() || isReplyValidType() || isForwardValidType();
    }


    /**
     * As a non-static inner class, each ContentBO keeps a reference to its enclosing
     * NoticeContentBO. It can only be created from one, and serializing it also writes that outer
     * object.
     */
    public class ContentBO implements Serializable {

        private long id;
        private String text;
        private boolean isDelete;
        private boolean isLike;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean isDelete() {
            return isDelete;
        }

        public void setDelete(boolean delete) {
            isDelete = delete;
        }

        public boolean isLike() {
            return isLike;
        }

        public void setLike(boolean like) {
            isLike = like;
        }
    }
}
