/*
 * Models one feed post as a serializable bean. Its int type, one of the TYPE_ constants, decides
 * which optional payload fields matter: images, video, web link, files, topic, group, live or
 * album objects, or a nested source post for shares. A few methods read across fields according to
 * type. getAlbumObj picks the album-like object for the type, while getStatisticsFollowObjectId
 * and isValidType follow a share down to the post it wraps. getJsonString dumps the whole object
 * graph through Gson. Identity is the id alone, so two copies of the same post with different
 * counts or flags match in sets and maps.
 */
package com.ixveno.lightlibrary.bean.diary;

import com.google.gson.Gson;
import com.ixveno.lightlibrary.bean.group.GroupData;
import com.ixveno.lightlibrary.bean.intercom.IntercomRoomBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StudyDiaryBO implements Serializable {

    /**
     * getAlbumObj, getStatisticsFollowObjectId and isValidType compare type against these values.
     * No constant is defined for 13, and TYPE_DEL is the only negative one.
     */
    public static final int TYPE_DEL = -100;//被删除
    public static final int TYPE_DK = 1;//打卡
    public static final int TYPE_TEXT = 2;//文本
    public static final int TYPE_IMAGE = 3;//图片
    public static final int TYPE_VIDEO = 4;//视频
    public static final int TYPE_WEB = 5;//链接
    public static final int TYPE_AD = 6;//广告
    public static final int TYPE_CLASS = 7;//课程投稿
    public static final int TYPE_FILE = 8;//文件
    public static final int TYPE_GROUP = 9;//小组
    public static final int TYPE_SHARE_DIARY = 10;//转发动态
    public static final int TYPE_LAUNDRY = 11;//洗衣特殊类型
    public static final int TYPE_VLOG = 12;//VLOG
    public static final int TYPE_LIVE_PAY = 14;//付费直播
    public static final int TYPE_LIVE_FREE = 15;//免费直播
    public static final int TYPE_ANSWER = 16;//问答
    public static final int TYPE_ALBUM = 17;//专辑
    public static final int TYPE_TREE_HOLE = 18;//树洞
    public static final int TYPE_RECOMMON_ACTIVITY = 100;//推荐活动
    /**
     * Fixed serialVersionUID keeps serialized instances readable across compatible class changes;
     * changing it makes previously serialized objects fail to deserialize.
     */
    private static final long serialVersionUID = -2311263283972440023L;
    /**
     * 动态id
     */
    private long id;
    /**
     * 类型
     */
    private int type;
    private StudyDiaryUserBO author;
    private int authorID;
    /**
     * 评论数量
     */
    private int replyCount;
    /**
     * 赞数量
     */
    private int likeCount;
    /**
     * 分享数量
     */
    private int shareCount;
    /**
     * 发布时间
     *
     */
    private long postTime;
    /**
     * 文字内容
     */
    private String content;
    /**
     * 图片列表
     */
    private ArrayList<ImageBO> imageList;
    /**
     * 视频
     */
    private VideoBO video;
    /**
     * 网址
     */
    private WebBO web;
    /**
     * 是否赞过
     */
    private boolean isLike;
    /**
     * 评论列表
     */
    public ArrayList<ReplyBO> replyList;

    /**
     * 距离
     */
    private String distance;
    private double longitude;
    private double latitude;
    /**
     * 当前用户是否赞过
     */
    private boolean currentIsLike;
    /**
     * 当前用户是否回复过
     */
    private boolean currentIsReply;
    /**
     * 当前用户是否分享过
     */
    private boolean currentIsShare;
    /**
     * 是否是广告
     */
    private boolean isAd;
    private String adType;
    /**
     * 用于标识当前动态是否被删除
     */
    private boolean isDelete;

    /**
     * For TYPE_SHARE_DIARY this holds the wrapped source post. isValidType and
     * getStatisticsFollowObjectId recurse into it, and toString and getJsonString include it, so
     * each level of sharing adds one level of nesting.
     */
    private StudyDiaryBO feedData;//源数据，当前为转发动态的数据

    private TopicBO topic;

    /**
     * 附件列表
     */
    private ArrayList<FileBO> fileList;


    /**
     * getAlbumObj chooses among freeLive, payLive and album by type. questionRoom, though of the
     * same class, is returned by neither getAlbumObj nor adCardgetAlbumObj.
     */
    private DiaryAlbumBO freeLive;

    private DiaryAlbumBO payLive;

    private DiaryAlbumBO questionRoom;

    private DiaryAlbumBO album;

    /**
     * Two GroupData fields exist. groupData is the one getStatisticsFollowObjectId reads for
     * TYPE_GROUP and the one toString prints; groupInfo is reached only through its own getter and
     * setter here.
     */
    private GroupData groupInfo;


    private GroupData groupData;

    public GroupData getGroupData() {
        return groupData;
    }

    public void setGroupData(GroupData groupData) {
        this.groupData = groupData;
    }

    private IntercomRoomBean voiceChat;

    public IntercomRoomBean getVoiceChat() {
        return voiceChat;
    }

    public void setVoiceChat(IntercomRoomBean voiceChat) {
        this.voiceChat = voiceChat;
    }

    public DiaryAlbumBO getPayLive() {
        return payLive;
    }

    public void setPayLive(DiaryAlbumBO payLive) {
        this.payLive = payLive;
    }

    public DiaryAlbumBO getQuestionRoom() {
        return questionRoom;
    }

    public void setQuestionRoom(DiaryAlbumBO questionRoom) {
        this.questionRoom = questionRoom;
    }

    public GroupData getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(GroupData groupInfo) {
        this.groupInfo = groupInfo;
    }

    public DiaryAlbumBO getAlbum() {
        return album;
    }

    public void setAlbum(DiaryAlbumBO album) {
        this.album = album;
    }

    public DiaryAlbumBO getFreeLive() {
        return freeLive;
    }

    public void setFreeLive(DiaryAlbumBO freeLive) {
        this.freeLive = freeLive;
    }

    /**
     * Dispatches on type: TYPE_LIVE_FREE (15) gives freeLive, TYPE_ALBUM (17) gives album, and
     * TYPE_LIVE_PAY (14) gives payLive. Any other type gives null even if those fields are set,
     * and a matching type still gives null when its field is unset.
     */
    public DiaryAlbumBO getAlbumObj(){
        switch (type){
            case TYPE_LIVE_FREE:
                return getFreeLive();
            case TYPE_ALBUM:
                return getAlbum();
            case TYPE_LIVE_PAY:
                return getPayLive();
        }
        return null;
    }

    /**
     * Ignores type and returns the first non-null of freeLive, payLive and album, in that order.
     * An item carrying both a free and a paid live therefore yields the free one, and the result
     * is null only when all three are null.
     */
    public DiaryAlbumBO adCardgetAlbumObj(){
        if (getFreeLive()!=null)
            return getFreeLive();
        if (getPayLive()!=null)
            return getPayLive();
        if (getAlbum()!=null)
            return getAlbum();
        return null;
    }

    public TopicBO getTopic() {
        return topic;
    }

    public void setTopic(TopicBO topic) {
        this.topic = topic;
    }

    /**
     * Boxed so that "never set" stays distinguishable as null.
     */
    private Boolean isSpread;

    /**
     * Maps a null isSpread to false so callers never unbox null; toString still prints the raw
     * field, which may be null.
     */
    public Boolean getSpread() {
        if(isSpread==null){
            return false;
        }
        return isSpread;
    }

    public void setSpread(Boolean spread) {
        isSpread = spread;
    }

    //分享链接
    private String shareUrl;
    //获取分享链接
    public String getShareUrl() {
        return shareUrl;
    }

    //设置分享链接
    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }


    public StudyDiaryBO getFeedData() {
        return feedData;
    }

    public void setFeedData(StudyDiaryBO feedData) {
        this.feedData = feedData;
    }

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

    public StudyDiaryUserBO getAuthor() {
        return author;
    }

    public void setAuthor(StudyDiaryUserBO author) {
        this.author = author;
    }

    public int getAuthorID() {
        return authorID;
    }

    public void setAuthorID(int authorID) {
        this.authorID = authorID;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public long getPostTime() {
        return postTime;
    }

    public void setPostTime(long postTime) {
        this.postTime = postTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<ImageBO> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<ImageBO> imgList) {
        this.imageList = imgList;
    }

    public VideoBO getVideo() {
        return video;
    }

    public void setVideo(VideoBO video) {
        this.video = video;
    }

    public WebBO getWeb() {
        return web;
    }

    public void setWeb(WebBO web) {
        this.web = web;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean isLike) {
        this.isLike = isLike;
    }

    public ArrayList<ReplyBO> getReplyList() {
        return replyList;
    }

    public void setReplyList(ArrayList<ReplyBO> comtList) {
        this.replyList = comtList;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public boolean isCurrentIsLike() {
        return currentIsLike;
    }

    public void setCurrentIsLike(boolean currentIsLike) {
        this.currentIsLike = currentIsLike;
    }

    public boolean isCurrentIsReply() {
        return currentIsReply;
    }

    public void setCurrentIsReply(boolean currentIsReply) {
        this.currentIsReply = currentIsReply;
    }

    public boolean isCurrentIsShare() {
        return currentIsShare;
    }

    public void setCurrentIsShare(boolean currentIsShare) {
        this.currentIsShare = currentIsShare;
    }



    public boolean isAd() {
        return isAd;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }


    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }



    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ClassBuildBO getClassInfo() {
        return classInfo;
    }

    public void setClassInfo(ClassBuildBO classInfo) {
        this.classInfo = classInfo;
    }


    public ArrayList<FileBO> getFileList() {
        return fileList;
    }

    public void setFileList(ArrayList<FileBO> fileList) {
        this.fileList = fileList;
    }

    /**
     * Users recommended to follow, shown by a synthetic list item of their own.
     */
    private List<StudyDiaryUserBO> unfollowRecommendList;

    public List<StudyDiaryUserBO> getUnfollowRecommendList() {
        return unfollowRecommendList;
    }

    public void setUnfollowRecommendList(List<StudyDiaryUserBO> unfollowRecommendList) {
        this.unfollowRecommendList = unfollowRecommendList;
    }

    /**
     * Equality needs the exact same runtime class and the same id only, so counts, flags and
     * content are ignored and a subclass instance never equals a StudyDiaryBO.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        StudyDiaryBO diary = (StudyDiaryBO) o;

        return id == diary.id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR-ing its high half into the low half. For example,
        // id 4294967301 (high half 1, low half 5) gives 5 XOR 1 = 4. This matches equals, since
        // equal ids always hash alike.
        return (int) (id ^ (id >>> 32));
    }


    /**
     * Prints most scalar fields and nested objects through their own toString, and a share prints
     * its feedData inside recursively. fileList, the album-like objects, groupInfo, voiceChat,
     * classInfo, name, img, avatar, url, isDelete and the currentIs flags are not included.
     */
    @Override
    public String toString() {
        return "StudyDiaryBO{" +
                "id=" + id +
                ", type=" + type +
                ", author=" + author +
                ", authorID=" + authorID +
                ", replyCount=" + replyCount +
                ", likeCount=" + likeCount +
                ", shareCount=" + shareCount +
                ", postTime=" + postTime +
                ", content='" + content + '\'' +
                ", imageList=" + imageList +
                ", video=" + video +
                ", web=" + web +
                ", isLike=" + isLike +
                ", replyList=" + replyList +
                ", distance='" + distance + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", isAd=" + isAd +
                ", adType='" + adType + '\'' +
                ", groupData=" + groupData +
                ", isSpread=" + isSpread +
                ", feedData=" + feedData +
                ", topic=" + topic +
                ", shareUrl='" + shareUrl + '\'' +
                '}';
    }

    private String name;
    private String img;
    private String avatar;
    private String url;
    private ClassBuildBO classInfo;//课程投稿

    /**
     * Creates a new Gson on every call and serializes all non-static, non-transient fields,
     * including author, lists and feedData. A chain of shares therefore produces JSON nested once
     * per level.
     */
    public String getJsonString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
    //获取当前动态关注功能的唯一id
    public String getStatisticsFollowObjectId() {
        return getStatisticsFollowObjectId(this);
    }

    /**
     * Decides which id follow statistics use, based on the item argument rather than on this. A
     * share with a source recurses into the source. A group post whose group data and group info
     * are both present uses that group's id. Anything else, including a share without feedData,
     * uses the post's own id. Example: a share (type 10) of a text post with id 42 returns "42". A
     * null item returns the empty string.
     */
    public String getStatisticsFollowObjectId(StudyDiaryBO item) {
        if (item == null) {
            return "";
        }
        if (item.type == StudyDiaryBO.TYPE_SHARE_DIARY && item.getFeedData() != null) {
            return getStatisticsFollowObjectId(item.getFeedData());
        }
        if (item.type == StudyDiaryBO.TYPE_GROUP && item.getGroupData() != null && item.getGroupData().getGroupInfo() != null)
            return "" + item.getGroupData().getGroupInfo().getId();
        return "" + item.getId();
    }

    public boolean isValidType() {
        return isValidType(type);
    }

    /**
     * Returns true for the listed types and false for any other value, which includes TYPE_CLASS
     * (7), TYPE_FILE (8) and 13. A share with no feedData counts as valid; otherwise its validity
     * is the source's, checked recursively down the chain.
     */
    public boolean isValidType(int type) {
        switch (type) {
            case StudyDiaryBO.TYPE_DEL://被删除
            case StudyDiaryBO.TYPE_DK://打卡
            case StudyDiaryBO.TYPE_TEXT://文本
            case StudyDiaryBO.TYPE_ANSWER://问答
            case StudyDiaryBO.TYPE_IMAGE://图片
            case StudyDiaryBO.TYPE_VIDEO://视频
            case StudyDiaryBO.TYPE_WEB://链接
            case StudyDiaryBO.TYPE_AD://广告
            case StudyDiaryBO.TYPE_GROUP://小组
            case StudyDiaryBO.TYPE_LAUNDRY://洗衣
            case StudyDiaryBO.TYPE_RECOMMON_ACTIVITY://推荐活动
            case StudyDiaryBO.TYPE_VLOG://VLOG
            case StudyDiaryBO.TYPE_LIVE_PAY://付费直播
            case StudyDiaryBO.TYPE_LIVE_FREE://免费直播
            case StudyDiaryBO.TYPE_TREE_HOLE://树洞
            case StudyDiaryBO.TYPE_ALBUM://专辑
                return true;
            case StudyDiaryBO.TYPE_SHARE_DIARY://转发
                if (getFeedData() != null) {
                    // The share is valid exactly when its source is. The call runs on the source
                    // item with its own type.
                    return getFeedData().isValidType();
                }
                return true;
            default:
                return false;

        }
    }
}
