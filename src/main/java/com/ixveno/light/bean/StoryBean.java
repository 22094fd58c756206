/*
 * A serializable story post: author and post ids, creation and post times, like, reply, share and
 * view counts, text, an attached VideoBean and a share URL. Three more flags, shouldPlay, isRead
 * and isSend, are stored alongside those values. There is no logic beyond getters and setters.
 * Serializing a story with a non-null video needs VideoBean to be serializable as well.
 */
package com.ixveno.light.bean;

import java.io.Serializable;

public class StoryBean implements Serializable {

    private long authorID;
    private long createTime;
    private long id;
    private boolean isLike;
    private int likeCount;
    private long postTime;
    private int replyCount;
    private int shareCount;
    private String text;
    private int viewCount;

    /**
     * Only stored and returned here. No method in this class reads it.
     */
    private boolean shouldPlay;

    private String shareUrl;
    private boolean isRead;
    private boolean isSend;

    public long getAuthorID() {
        return authorID;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getId() {
        return id;
    }

    /**
     * isLike() and setLike() make the bean property "like", not "isLike".
     */
    public boolean isLike() {
        return isLike;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public long getPostTime() {
        return postTime;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public String getText() {
        return text;
    }

    public int getViewCount() {
        return viewCount;
    }

    public VideoBean getVideo() {
        return video;
    }

    /**
     * Declared after its getter, which Java permits. It is part of the serialized state, so a
     * non-null value must be serializable.
     */
    private VideoBean video;

    public void setAuthorID(long authorID) {
        this.authorID = authorID;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setPostTime(long postTime) {
        this.postTime = postTime;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }


    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public boolean isShouldPlay() {
        return shouldPlay;
    }

    public void setShouldPlay(boolean shouldPlay) {
        this.shouldPlay = shouldPlay;
    }

    /**
     * The read flag is exposed through isIs_read and setIs_read, so its bean property is
     * "is_read", not "read". Anything that binds by property name must use that spelling.
     */
    public boolean isIs_read() {
        return isRead;
    }

    public void setIs_read(boolean is_read) {
        this.isRead = is_read;
    }

    /**
     * isSend() and setSend() make the bean property "send".
     */
    public boolean isSend() {
        return isSend;
    }

    public void setSend(boolean send) {
        isSend = send;
    }
}
