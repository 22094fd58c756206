/*
 * Serializable data holder describing one share or forward action: target and image URLs, titles,
 * Weibo text, mini-program data, feed, team, topic and resource ids, and several flags. Most
 * fields have plain getters and setters; the two file paths, tag, resourceID and resourceName can
 * only be written through the nested Builder, which fills one instance field by field.
 * getStatisticsId is the only derived value, choosing between resourceName and resourceID by
 * contentForwardingType. ShareHelper reads isForwardDiary, extraID, resourceID and resourceName
 * when recording forwards and requesting share data.
 */
package com.ixveno.lightlibrary.share;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;

/**
 * No constructor is declared, so the public no-argument default constructor also creates
 * instances, with every field at its declared or Java default.
 */
public class ForwardShareInfo implements Serializable {

    /**
     * Written only by Builder.setNoQCodefilePath; there is no instance setter.
     */
    private String NoQCodefilePath;//无二维码版本
    /**
     * Like NoQCodefilePath, settable only from the Builder.
     */
    private String QCodefilePath;//有二维码版本

    /**
     * Public, so besides Builder.setIMMessage any code can assign it directly; getIMMessage
     * returns the same reference.
     */
    public IMMessage imMessage;

    /**
     * Read through getTag; only Builder.setTag writes it.
     */
    private boolean tag;

    private boolean isForwardVideo;//是否是视频转发分享

    /**
     * When true, ShareHelper.forwardingRecord records the share as type "feed" with extraID in
     * place of the id and type it was given.
     */
    private boolean isForwardDiary;//日记分享

    private String serviceId;
    private String title;
    private String forwardTag;//组件标签
    private String forwardText;//组件文本内容
    private String forwardIcon;//组件图标Url
    /**
     * Held as a String; ShareHelper takes the feed type as a separate parameter instead of reading
     * this field.
     */
    private String feedType;
    /**
     * Its accessors use the lowercase names getstickerId and setstickerId, on this class and on
     * the Builder.
     */
    private int stickerId;
    private String miniProgramTitle;
    private String miniProgramImageUrl;

    private String targetURL;
    private String imageURL;
    /**
     * Price is kept as a String and state as an int, both stored as given with no range or format
     * check.
     */
    private String spResourcesPrice;//资源价格
    private String spAuthInfo;//授权信息
    private String spAuthInfo2;
    private int spResourcesState;
    private int shareType;//分享类型
    private String resourcesDec; //分享的副标题描述
    /**
     * The value 27 makes getStatisticsId return resourceName instead of resourceID.
     */
    private int contentForwardingType;
    private String teamID;
    private int teamType;
    private long replyId;
    private long feedId;//动态id
    private String weiboText;//微博内容

    private String weiboUrl;//微博分享链接

    /**
     * Defaults to true, so a new instance reports Weibo image upload as on until a setter or the
     * Builder clears it.
     */
    private boolean isWeiboUploadImage = true;//是否上传图片
    private String description;
    /**
     * Only the Builder writes this; it feeds getStatisticsId and the learning-story share request
     * in ShareHelper.
     */
    private long resourceID;
    /**
     * Used by ShareHelper as the feed id for diary records and for the mini-program share data
     * request.
     */
    private long extraID;
    private long startTime;
    private long endTime;

    /**
     * Only the Builder writes this; ShareHelper sends null or empty as an empty string, while
     * getStatisticsId returns it as is, null included, for type 27.
     */
    private String resourceName;
    private String dataId;
    private int dataType;
    private int topicId;
    private String topicName;

    private boolean isFirstForward;//是否首次转发
    private String WeiBoImageURL;
    private int groupID;
    /**
     * Explicit false here and on isVlog matches the Java default; only isWeiboUploadImage starts
     * as true.
     */
    private boolean feedIsVideo = false;
    private boolean isNewType;//是否是新的类型
    private boolean isSleepGetup;
    private boolean isVlog=false;

    private int feedSn;//转发动态的sn
    private int postUid;//转发动态用户id


    /**
     * Static factory named like the nested class, so callers write
     * ForwardShareInfo.Builder().setTitle(...).build(); each call returns a fresh builder, the
     * only way to get one since the Builder constructor is private.
     */
    public static Builder Builder() {
        return new Builder();
    }


    public int getContentForwardingType() {
        return contentForwardingType;
    }

    public String getDataId() {
        return dataId;
    }

    public int getDataType() {
        return dataType;
    }

    public String getDescription() {
        return description;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getExtraID() {
        return extraID;
    }

    public long getFeedId() {
        return feedId;
    }

    public int getFeedSn() {
        return feedSn;
    }

    public String getFeedType() {
        return feedType;
    }

    public String getForwardIcon() {
        return forwardIcon;
    }

    public String getForwardTag() {
        return forwardTag;
    }


    public String getForwardText() {
        return forwardText;
    }

    public int getGroupID() {
        return groupID;
    }

    public IMMessage getIMMessage() {
        return imMessage;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getMiniProgramImageUrl() {
        return miniProgramImageUrl;
    }

    public String getMiniProgramTitle() {
        return miniProgramTitle;
    }

    public String getNoQCodefilePath() {
        return NoQCodefilePath;
    }

    public int getPostUid() {
        return postUid;
    }

    public String getQCodefilePath() {
        return QCodefilePath;
    }

    public long getReplyId() {
        return replyId;
    }

    public long getResourceID() {
        return resourceID;
    }

    public String getResourceName() {
        return resourceName;
    }

    public String getResourcesDec() {
        return resourcesDec;
    }

    public String getServiceId() {
        return serviceId;
    }

    public int getShareType() {
        return shareType;
    }

    public String getSpAuthInfo() {
        return spAuthInfo;
    }

    public String getSpAuthInfo2() {
        return spAuthInfo2;
    }

    public String getSpResourcesPrice() {
        return spResourcesPrice;
    }

    public int getSpResourcesState() {
        return spResourcesState;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Worked example: contentForwardingType 27 with resourceName "lesson" gives "lesson"; any
     * other type with resourceID 42 gives "42", and an unset resourceID gives "0".
     */
    public String getStatisticsId(){
       return getContentForwardingType()==27? getResourceName(): String.valueOf(getResourceID());
    }

    public boolean getTag() {
        return tag;
    }

    public String getTargetURL() {
        return targetURL;
    }

    public String getTeamID() {
        return teamID;
    }

    public int getTeamType() {
        return teamType;
    }

    public String getTitle() {
        return title;
    }

    public int getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getWeiBoImageURL() {
        return WeiBoImageURL;
    }

    public String getWeiboText() {
        return weiboText;
    }

    public String getWeiboUrl() {
        return weiboUrl;
    }

    public int getstickerId() {
        return stickerId;
    }

    public boolean isFeedIsVideo() {
        return feedIsVideo;
    }

    public boolean isFirstForward() {
        return isFirstForward;
    }

    public boolean isForwardDiary() {
        return isForwardDiary;
    }

    public boolean isForwardVideo() {
        return isForwardVideo;
    }

    /**
     * Reads isForwardWeb, which is declared after the setters; its place in the class body does
     * not change its default of false.
     */
    public boolean isForwardWeb() {
        return isForwardWeb;
    }

    public  boolean isNewType() {
        return isNewType;
    }

    public boolean isSleepGetup() {
        return isSleepGetup;
    }

    public boolean isVlog() {
        return isVlog;
    }

    public boolean isWeiboUploadImage() {
        return isWeiboUploadImage;
    }

    public void setContentForwardingType(int contentForwardingType) {
        this.contentForwardingType = contentForwardingType;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setExtraID(long extraID) {
        this.extraID = extraID;
    }

    public void setFeedId(long feedId) {
        this.feedId = feedId;
    }

    public void setFeedIsVideo(boolean feedIsVideo) {
        this.feedIsVideo = feedIsVideo;
    }

    public void setFeedSn(int feedSn) {
        this.feedSn = feedSn;
    }

    public void setFeedType(String feedType) {
        this.feedType = feedType;
    }

    /**
     * Setter for isFirstForward; the is prefix is dropped from the method name, as with the other
     * boolean setters here.
     */
    public void setFirstForward(boolean firstForward) {
        isFirstForward = firstForward;
    }

    public void setForwardDiary(boolean forwardDiary) {
        isForwardDiary = forwardDiary;
    }

    public void setForwardIcon(String forwardIcon) {
        this.forwardIcon = forwardIcon;
    }

    public void setForwardTag(String forwardTag) {
        this.forwardTag = forwardTag;
    }

    public void setForwardText(String forwardText) {
        this.forwardText = forwardText;
    }

    public void setForwardVideo(boolean forwardVideo) {
        isForwardVideo = forwardVideo;
    }

    public void setForwardWeb(boolean forwardWeb) {
        isForwardWeb = forwardWeb;
    }

    public void setGroupID(int groupID) {
        this.groupID = groupID;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setMiniProgramImageUrl(String miniProgramImageUrl) {
        this.miniProgramImageUrl = miniProgramImageUrl;
    }

    public void setMiniProgramTitle(String miniProgramTitle) {
        this.miniProgramTitle = miniProgramTitle;
    }

    public void setNewType(boolean newType) {
        isNewType = newType;
    }

    public void setPostUid(int postUid) {
        this.postUid = postUid;
    }

    public void setReplyId(long replyId) {
        this.replyId = replyId;
    }

    public void setResourcesDec(String resourcesDec) {
        this.resourcesDec = resourcesDec;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setSleepGetup(boolean sleepGetup) {
        isSleepGetup = sleepGetup;
    }

    public void setSpAuthInfo(String spAuthInfo) {
        this.spAuthInfo = spAuthInfo;
    }

    public void setSpAuthInfo2(String spAuthInfo2) {
        this.spAuthInfo2 = spAuthInfo2;
    }

    public void setSpResourcesPrice(String spResourcesPrice) {
        this.spResourcesPrice = spResourcesPrice;
    }

    public void setSpResourcesState(int spResourcesState) {
        this.spResourcesState = spResourcesState;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTargetURL(String targetURL) {
        this.targetURL = targetURL;
    }

    public void setTeamID(String teamID) {
        this.teamID = teamID;
    }

    public void setTeamType(int teamType) {
        this.teamType = teamType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setVlog(boolean vlog) {
        isVlog = vlog;
    }

    public void setWeiBoImageURL(String weiBoImageURL) {
        WeiBoImageURL = weiBoImageURL;
    }

    public void setWeiboText(String weiboText) {
        this.weiboText = weiboText;
    }

    public void setWeiboUploadImage(boolean weiboUploadImage) {
        isWeiboUploadImage = weiboUploadImage;
    }

    public void setWeiboUrl(String weiboUrl) {
        this.weiboUrl = weiboUrl;
    }

    public void setstickerId(int stickerId) {
        this.stickerId = stickerId;
    }

    /**
     * Written only by setForwardWeb; the Builder has no setter for it.
     */
    private boolean isForwardWeb;//是否是web转发分享

    /**
     * Each Builder owns one ForwardShareInfo created along with it; its setters write fields
     * directly, bypassing the instance setters, and return the builder for chaining.
     */
    public static class Builder {

        private final ForwardShareInfo shareInfo = new ForwardShareInfo();

        /**
         * Returns the builder's own instance, not a copy: calling build twice yields the same
         * object, and setter calls made after build still change it.
         */
        public ForwardShareInfo build() {
            return shareInfo;
        }

        /**
         * Builder setters cover only part of the fields; the rest, such as feedId, teamType or
         * isForwardDiary, must be set on the built object through its own setters.
         */
        public Builder setContentForwardingType(int contentForwardingType){
            shareInfo.contentForwardingType = contentForwardingType;
            return this;
        }
        public Builder setDescription(String description){
            shareInfo.description = description;
            return this;
        }
        public Builder setIMMessage(IMMessage value) {
            shareInfo.imMessage = value;
            return this;
        }
        public Builder setImageURL(String url) {
            shareInfo.imageURL = url;
            return this;
        }
        public Builder setNoQCodefilePath(String noQCodefilePath) {
            shareInfo.NoQCodefilePath = noQCodefilePath;
            return this;
        }
        public Builder setQCodefilePath(String qCodefilePath) {
            shareInfo.QCodefilePath = qCodefilePath;
            return this;
        }
        public Builder setResourceID(long resourceID) {
            shareInfo.resourceID = resourceID;
            return this;
        }
        public Builder setResourceName(String resourceName) {
            shareInfo.resourceName = resourceName;
            return this;
        }
        public Builder setServiceId(String serviceId) {
            shareInfo.serviceId = serviceId;
            return this;
        }
        public Builder setShareType(int shareType) {
            shareInfo.shareType = shareType;
            return this;
        }
        public Builder setSpAuthInfo(String spAuthInfo) {
            shareInfo.spAuthInfo = spAuthInfo;
            return this;
        }
        public Builder setTag(boolean tag) {
            shareInfo.tag = tag;
            return this;
        }
        public Builder setTargetURL(String url) {
            shareInfo.targetURL = url;
            return this;
        }
        public Builder setTeamID(String teamID) {
            shareInfo.teamID = teamID;
            return this;
        }
        public Builder setTitle(String title) {
            shareInfo.title = title;
            return this;
        }
        public Builder setWeiboText(String weiboText) {
            shareInfo.weiboText = weiboText;
            return this;
        }
        public Builder setWeiboURL(String weiboUrl) {
            shareInfo.weiboUrl = weiboUrl;
            return this;
        }
        /**
         * Passing false overrides the field's default of true.
         */
        public Builder setWeiboUploadImage(boolean isWeiboUploadImage) {
            shareInfo.isWeiboUploadImage = isWeiboUploadImage;
            return this;
        }
        public Builder setstickerId(int stickerId) {
            shareInfo.stickerId = stickerId;
            return this;
        }
        /**
         * Private, so builders come only from ForwardShareInfo.Builder().
         */
        private Builder() {
        }
    }
}
