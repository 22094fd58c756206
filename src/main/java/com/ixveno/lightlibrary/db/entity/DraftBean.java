/*
 * Serializable record of one editing draft: a modification time, a clip count and total duration,
 * a placeholder image path, and several text fields holding clip, sticker, caption, music,
 * recording and template data. The full constructor assigns all 23 fields in declaration order.
 * The empty constructor keeps only the field initializers: topicChangeable true and content "",
 * with every other field at zero, false or null. The select and topicChangeable flags each have
 * two getters that return the same field.
 */
package com.ixveno.lightlibrary.db.entity;

import androidx.annotation.IntRange;

import java.io.Serializable;

public class DraftBean implements Serializable {
    /**
     * Serialized instances carry this value, and a mismatch on reading throws
     * InvalidClassException; keep it unchanged while the fields stay compatible.
     */
    private static final long serialVersionUID = 993616338850047500L;

    private Long id;
    private long date;//修改时间
    private int clipCount;//片段数
    private long duration;//片段总时长
    private String imagePath;//占位图路径
    private String clipInfoList;//片段信息
    private String stickerList;//贴图预览信息
    private String captionList;//文字轨信息
    private String compoundCaptionList;//字幕信息
    private String musicList;//音乐
    private String recordAudioList;//录音
    private String videoBorder;
    private int makeRatio;
    /**
     * True only under the no-argument constructor; the full constructor overwrites it with
     * whatever is passed, including false.
     */
    private boolean topicChangeable = true;//是否可以修改话题号；
    private boolean select;
    private String topicBO;//话题号
    /**
     * Starts as "" rather than null only under the no-argument constructor; the full constructor
     * and setContent can still store null.
     */
    private String content = "";
    private long coverStartTime;
    private long coverEndTime;
    private boolean isSaveToGallery;//是否保存到相册

    @IntRange(from = 0, to = 1)
    private int type;//0表示普通稿,1表示AI成片草稿

    private String videoItem;//混剪模版---->视频AI转场、变速、闪白等数据
    private String imageItemList;//混剪模版---->图片AI转场、变速、闪白等数据

    /**
     * Arguments map one to one onto fields in declaration order. Pairs of the same type, such as
     * coverStartTime and coverEndTime or any two of the String lists, compile even when swapped,
     * so call sites must follow this order exactly.
     */
    public DraftBean(Long id, long date, int clipCount, long duration, String imagePath, String clipInfoList, String stickerList, String captionList, String compoundCaptionList, String musicList, String recordAudioList, String videoBorder, int makeRatio, boolean topicChangeable, boolean select, String topicBO, String content, long coverStartTime, long coverEndTime, boolean isSaveToGallery, int type, String videoItem, String imageItemList) {
        this.id = id;
        this.date = date;
        this.clipCount = clipCount;
        this.duration = duration;
        this.imagePath = imagePath;
        this.clipInfoList = clipInfoList;
        this.stickerList = stickerList;
        this.captionList = captionList;
        this.compoundCaptionList = compoundCaptionList;
        this.musicList = musicList;
        this.recordAudioList = recordAudioList;
        this.videoBorder = videoBorder;
        this.makeRatio = makeRatio;
        this.topicChangeable = topicChangeable;
        this.select = select;
        this.topicBO = topicBO;
        this.content = content;
        this.coverStartTime = coverStartTime;
        this.coverEndTime = coverEndTime;
        this.isSaveToGallery = isSaveToGallery;
        this.type = type;
        this.videoItem = videoItem;
        this.imageItemList = imageItemList;
    }

    public DraftBean() {
    }

    public String getCaptionList() {
        return captionList;
    }

    public int getClipCount() {
        return clipCount;
    }

    public String getClipInfoList() {
        return clipInfoList;
    }

    public String getCompoundCaptionList() {
        return compoundCaptionList;
    }

    public String getContent() {
        return content;
    }

    public long getCoverEndTime() {
        return coverEndTime;
    }

    public long getCoverStartTime() {
        return coverStartTime;
    }

    public long getDate() {
        return date;
    }

    public long getDuration() {
        return duration;
    }

    public Long getId() {
        return id;
    }

    public String getImageItemList() {
        return imageItemList;
    }

    public String getImagePath() {
        return imagePath;
    }

    /**
     * Named getIsSaveToGallery to pair with setIsSaveToGallery; both read and write the single
     * isSaveToGallery field.
     */
    public boolean getIsSaveToGallery() {
        return isSaveToGallery;
    }

    public int getMakeRatio() {
        return makeRatio;
    }

    public String getMusicList() {
        return musicList;
    }

    public String getRecordAudioList() {
        return recordAudioList;
    }

    /**
     * Returns the same field as isSelect below; both exist, so either name works for callers.
     */
    public boolean getSelect() {
        return select;
    }

    public String getStickerList() {
        return stickerList;
    }

    public String getTopicBO() {
        return topicBO;
    }

    /**
     * Returns the same field as isTopicChangeable below.
     */
    public boolean getTopicChangeable() {
        return topicChangeable;
    }

    public int getType() {
        return type;
    }

    public String getVideoBorder() {
        return videoBorder;
    }

    public String getVideoItem() {
        return videoItem;
    }

    public boolean isSelect() {
        return select;
    }

    public boolean isTopicChangeable() {
        return topicChangeable;
    }

    public void setCaptionList(String captionList) {
        this.captionList = captionList;
    }

    public void setClipCount(int clipCount) {
        this.clipCount = clipCount;
    }

    public void setClipInfoList(String clipInfoList) {
        this.clipInfoList = clipInfoList;
    }

    public void setCompoundCaptionList(String compoundCaptionList) {
        this.compoundCaptionList = compoundCaptionList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoverEndTime(long coverEndTime) {
        this.coverEndTime = coverEndTime;
    }

    public void setCoverStartTime(long coverStartTime) {
        this.coverStartTime = coverStartTime;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImageItemList(String imageItemList) {
        this.imageItemList = imageItemList;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * The parameter is named saveToGallery, unlike the field, so the assignment needs no this
     * prefix.
     */
    public void setIsSaveToGallery(boolean saveToGallery) {
        isSaveToGallery = saveToGallery;
    }

    public void setMakeRatio(int makeRatio) {
        this.makeRatio = makeRatio;
    }

    public void setMusicList(String musicList) {
        this.musicList = musicList;
    }

    public void setRecordAudioList(String recordAudioList) {
        this.recordAudioList = recordAudioList;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setStickerList(String stickerList) {
        this.stickerList = stickerList;
    }

    public void setTopicBO(String topicBO) {
        this.topicBO = topicBO;
    }

    public void setTopicChangeable(boolean topicChangeable) {
        this.topicChangeable = topicChangeable;
    }

    /**
     * No range check here; a value such as 5 is stored as given despite the annotation on the
     * field.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setVideoBorder(String videoBorder) {
        this.videoBorder = videoBorder;
    }

    public void setVideoItem(String videoItem) {
        this.videoItem = videoItem;
    }
}
