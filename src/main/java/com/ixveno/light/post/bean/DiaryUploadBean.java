/*
 * Mutable description of one diary post to upload: its type, text, media items, topic, cover and
 * editing metadata such as filters, stickers and music. Callers fill it through setters.
 * getParcelableString turns it into a string, and getDiaryUploadBean rebuilds it from JSON with
 * Gson, so it can be passed around as a single string. getImageIDList derives a comma-separated id
 * string from imageList. Several fields have no accessors and can be reached only through
 * reflective JSON mapping.
 */
package com.ixveno.light.post.bean;

import com.google.gson.Gson;
import com.ixveno.lightlibrary.util.JsonUtils2;

import java.util.ArrayList;
import java.util.List;

public class DiaryUploadBean {
    /**
     * Named values for type. setType takes any int and does not check it against them;
     * setType(type_video), for example, stores 4.
     */
    public static final int type_image_text = 3;
    public static final int type_long_video = 12;
    public static final int type_video = 4;
    /**
     * Starts as "" rather than null, so getContent returns an empty string until it is set. Gson
     * keeps this default when the key is missing from the JSON.
     */
    private String content = "";
    private String coverText;
    /**
     * Defaults to 0 until setCover_id is called.
     */
    private int cover_id = 0;
    private String feedFilterName;
    private String feedStickerSnListStr;
    /**
     * filterList, musicList and stickerList are exposed as the ArrayList itself, not a copy.
     * Changes through a getter's result are therefore seen by the bean.
     */
    private ArrayList<String> filterList;
    private String fromWhere;
    /**
     * gifStartMillisecond and gifEndMillisecond are stored as given. Nothing here relates them to
     * each other or to duration.
     */
    private long gifEndMillisecond;
    private long gifStartMillisecond;
    /**
     * Gson maps by field name, so the JSON key is isSaveToGallery, while the accessors are
     * isSaveToGallery and setSaveToGallery. isUserLearningRecord works the same way.
     */
    private boolean isSaveToGallery;
    private boolean isUserLearningRecord;
    /**
     * Each UploadItem describes one media file and records whether it is a video.
     */
    private List<UploadItem> items;
    private String markListStr;
    private ArrayList<String> musicList;
    private String pageSource;
    /**
     * relationId is a String while relationType is an int; both are stored without checks.
     */
    private String relationId;
    private int relationType;
    private ArrayList<String> stickerList;
    /**
     * sVlogType and sVlogClipCount have no getters or setters. Only their initial values ("" and
     * 1) or reflective JSON mapping such as Gson's fromJson can set them.
     */
    private String sVlogType = "";
    private int sVlogClipCount = 1;
    private boolean textFeedWithCover;
    private String title = "";
    /**
     * topicId and topicContent are set separately; nothing here keeps them in step.
     */
    private int topicId;
    private String topicContent;
    /**
     * Holds whatever setType last stored; 0 until then.
     */
    private int type;
    private long id;
    /**
     * Post-level duration, separate from the duration of each UploadItem; defaults to 0.
     */
    private long duration = 0;
    private int videoId;
    private int videoTimeLen;
    private int videoType;
    /**
     * imageList and imageIds are two independent lists. getImageIDList reads only imageList.
     */
    private List<Integer> imageList;
    private List<Integer> imageIds;
    /**
     * No accessor; only reflective JSON mapping can change it from 0.
     */
    private int uploadState;

    /**
     * One file in the upload. The isVideo flag tells videos from images, and size and duration are
     * kept as given, with no unit conversion here.
     */
    public static class UploadItem {
        /**
         * The JSON key is isVideo, while the accessors are isVideo and setVideo.
         */
        private boolean isVideo;
        private String filePath;
        private String coverPath;
        private long size;
        private long duration;

        public boolean isVideo() {
            return this.isVideo;
        }

        public void setVideo(boolean video) {
            this.isVideo = video;
        }

        public String getFilePath() {
            return this.filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getCoverPath() {
            return this.coverPath;
        }

        public void setCoverPath(String coverPath) {
            this.coverPath = coverPath;
        }

        public long getSize() {
            return this.size;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public long getDuration() {
            return this.duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        /**
         * File paths are quoted, and a null path prints as 'null'.
         */
        public String toString() {
            return "UploadItem{isVideo=" + this.isVideo + ", filePath='" + this.filePath + '\'' + ", coverPath='" + this.coverPath + '\'' + ", size=" + this.size + ", duration=" + this.duration + '}';
        }
    }

    public int getTopicId() {
        return this.topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getTopicContent() {
        return this.topicContent;
    }

    public void setTopicContent(String topicContent) {
        this.topicContent = topicContent;
    }

    public int getVideoId() {
        return this.videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getVideoTimeLen() {
        return this.videoTimeLen;
    }

    public void setVideoTimeLen(int videoTimeLen) {
        this.videoTimeLen = videoTimeLen;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<UploadItem> getItems() {
        return this.items;
    }

    public void setItems(List<UploadItem> items) {
        this.items = items;
    }

    public String getFromWhere() {
        return this.fromWhere;
    }

    public void setFromWhere(String fromWhere) {
        this.fromWhere = fromWhere;
    }

    public int getVideoType() {
        return this.videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public String getPageSource() {
        return this.pageSource;
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    public List<Integer> getImageIds() {
        return this.imageIds;
    }

    public void setImageIds(List<Integer> imageIds) {
        this.imageIds = imageIds;
    }

    public int getCover_id() {
        return this.cover_id;
    }

    public void setCover_id(int cover_id) {
        this.cover_id = cover_id;
    }

    public String getCoverText() {
        return this.coverText;
    }

    public void setCoverText(String coverText) {
        this.coverText = coverText;
    }

    public List<Integer> getImageList() {
        return this.imageList;
    }

    public void setImageList(List<Integer> imageList) {
        this.imageList = imageList;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMarkListStr() {
        return this.markListStr;
    }

    public void setMarkListStr(String markListStr) {
        this.markListStr = markListStr;
    }

    public boolean isSaveToGallery() {
        return this.isSaveToGallery;
    }

    public void setSaveToGallery(boolean saveToGallery) {
        this.isSaveToGallery = saveToGallery;
    }

    public boolean isTextFeedWithCover() {
        return this.textFeedWithCover;
    }

    public void setTextFeedWithCover(boolean textFeedWithCover) {
        this.textFeedWithCover = textFeedWithCover;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getDuration() {
        return this.duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getRelationId() {
        return this.relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public int getRelationType() {
        return this.relationType;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public boolean isUserLearningRecord() {
        return this.isUserLearningRecord;
    }

    public void setUserLearningRecord(boolean userLearningRecord) {
        this.isUserLearningRecord = userLearningRecord;
    }

    public ArrayList<String> getMusicList() {
        return this.musicList;
    }

    public void setMusicList(ArrayList<String> musicList) {
        this.musicList = musicList;
    }

    public ArrayList<String> getFilterList() {
        return this.filterList;
    }

    public void setFilterList(ArrayList<String> filterList) {
        this.filterList = filterList;
    }

    public ArrayList<String> getStickerList() {
        return this.stickerList;
    }

    public void setStickerList(ArrayList<String> stickerList) {
        this.stickerList = stickerList;
    }

    public long getGifStartMillisecond() {
        return this.gifStartMillisecond;
    }

    public void setGifStartMillisecond(long gifStartMillisecond) {
        this.gifStartMillisecond = gifStartMillisecond;
    }

    public long getGifEndMillisecond() {
        return this.gifEndMillisecond;
    }

    public void setGifEndMillisecond(long gifEndMillisecond) {
        this.gifEndMillisecond = gifEndMillisecond;
    }

    public String getFeedFilterName() {
        return this.feedFilterName;
    }

    public void setFeedFilterName(String feedFilterName) {
        this.feedFilterName = feedFilterName;
    }

    public String getFeedStickerSnListStr() {
        return this.feedStickerSnListStr;
    }

    public void setFeedStickerSnListStr(String feedStickerSnListStr) {
        this.feedStickerSnListStr = feedStickerSnListStr;
    }

    /**
     * Gson builds the bean through the implicit no-arg constructor. Keys missing from jsonData
     * therefore keep their field initialisers, such as content "" and sVlogClipCount 1, and a null
     * jsonData returns null.
     */
    public static DiaryUploadBean getDiaryUploadBean(String jsonData) {
        return new Gson().fromJson(jsonData, DiaryUploadBean.class);
    }

    /**
     * The string comes entirely from JsonUtils2.toJson. Rebuilding the bean from it with
     * getDiaryUploadBean is only exact if that output is JSON Gson can read back into these
     * fields.
     */
    public static String getParcelableString(DiaryUploadBean bean) {
        return JsonUtils2.toJson(bean);
    }

    /**
     * Joins imageList with commas. For [12, 7, 30] the loop builds "12,7,30," and the trailing
     * comma is then cut, giving "12,7,30". A null or empty list gives "", and a null element adds
     * the text null.
     */
    public String getImageIDList() {
        StringBuffer stringBuffer = new StringBuffer();
        if (!(this.imageList == null || this.imageList.size() <= 0)) {
            for (Integer i : this.imageList) {
                stringBuffer.append(i).append(",");
            }
        }
        // The trim runs only when something was appended; on an empty buffer, length() - 1 would
        // be -1 and subSequence would throw.
        if (stringBuffer.length() > 0) {
            return stringBuffer.subSequence(0, stringBuffer.length() - 1).toString();
        }
        return "";
    }

    /**
     * Prints only some fields. The value labelled imageIds is taken from imageList, not from the
     * imageIds field.
     */
    public String toString() {
        return "DiaryUploadBean{" +
                "topicId=" + this.topicId +
                ", topicContent='" + this.topicContent + '\'' +
                ", videoId=" + this.videoId +
                ", imageIds=" + this.imageList +
                ", Content='" + this.content + '\'' +
                ", videoTimeLen=" + this.videoTimeLen +
                ", type=" + this.type +
                ", items=" + this.items +
                ", fromWhere='" + this.fromWhere + '\'' +
                ", pageSource='" + this.pageSource + '\'' +
                ", videoType=" + this.videoType +
                '}';
    }
}
