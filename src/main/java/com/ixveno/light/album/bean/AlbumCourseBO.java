/*
 * Describes one course inside an album as parsed by Gson, with getters and setters only. Most keys
 * have a snake_case primary name and a camelCase alternate, so it can be read from either style of
 * response, while unannotated fields such as id, type, state, content and isRead are matched by
 * their Java names.
 */
package com.ixveno.light.album.bean;

import com.google.gson.annotations.SerializedName;
import com.ixveno.lightlibrary.bean.diary.VideoBO;

import java.io.Serializable;

public class AlbumCourseBO implements Serializable {
    @SerializedName(value = "album_id", alternate = {"albumId"})
    private String albumId;
    private int id;
    private int type;
    private int state;
    private String title;
    @SerializedName(value = "cover_url", alternate = {"coverUrl"})
    private String coverUrl;
    private String content;
    private String startTime;
    /**
     * The field is named createTime but its primary JSON key is upload_time, with createTime only
     * as the alternate, so serialized output uses upload_time.
     */
    @SerializedName(value = "upload_time", alternate = {"createTime"})
    private String createTime;
    /**
     * basic_video or basicVideo fills this with a nested VideoBO; it stays null when neither key
     * is present.
     */
    @SerializedName(value = "basic_video", alternate = {"basicVideo"})
    private VideoBO basicVideo;

    /**
     * An int here, while AlbumBO keeps its current-course count as a string, so values cannot move
     * between the two without conversion.
     */
    @SerializedName(value = "album_current", alternate = {"albumCurrent"})
    private int albumCurrent;
    @SerializedName(value = "relation_url", alternate = {"relationUrl"})
    private String relationUrl;
    /**
     * Only relation_id is accepted; a camelCase relationId key would be ignored and leave 0.
     */
    @SerializedName("relation_id")
    private int relationId;
    private int isRead;
    /**
     * A long taken as sent, with no unit conversion in this class; a missing key leaves 0.
     */
    @SerializedName(value = "duration_time", alternate = {"durationTime"})
    private long durationTime;
    /**
     * No annotation, so only a key spelled albumTitle fills it.
     */
    private String albumTitle;

    /*************************
     *getter//setter
     ***************************/
    public int getAlbumCurrent() {
        return albumCurrent;
    }

    public String getAlbumId() {
        return albumId;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public VideoBO getBasicVideo() {
        return basicVideo;
    }

    public String getContent() {
        return content;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getDurationTime() {
        return durationTime;
    }

    public int getId() {
        return id;
    }

    public int getIsRead() {
        return isRead;
    }

    public int getRelationId() {
        return relationId;
    }

    public String getRelationUrl() {
        return relationUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setAlbumCurrent(int albumCurrent) {
        this.albumCurrent = albumCurrent;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public void setBasicVideo(VideoBO basicVideo) {
        this.basicVideo = basicVideo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDurationTime(long durationTime) {
        this.durationTime = durationTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }

    public void setRelationUrl(String relationUrl) {
        this.relationUrl = relationUrl;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
