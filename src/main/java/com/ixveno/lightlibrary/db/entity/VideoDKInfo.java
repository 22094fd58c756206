/*
 * Mutable holder for one video entry tied to a user: start and end times, a duration, an image
 * path, a video path and a boxed _id. Duration is not derived from start and end; all three longs
 * are stored independently, so callers must keep them consistent. The empty constructor leaves _id
 * and both paths null and every number zero.
 */
package com.ixveno.lightlibrary.db.entity;

public class VideoDKInfo {

    private Long _id;
    private int userId;
    private long startTime;
    private long endTime;
    private String imagePath;
    private String videoPath;
    private long duration;

    /**
     * startTime, endTime and duration are all longs, with duration last after the two paths;
     * swapped times compile silently.
     */
    public VideoDKInfo(Long _id, int userId, long startTime, long endTime, String imagePath, String videoPath, long duration) {
        this._id = _id;
        this.userId = userId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.imagePath = imagePath;
        this.videoPath = videoPath;
        this.duration = duration;
    }


    public long getDuration() {
        return duration;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getImagePath() {
        return imagePath;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getUserId() {
        return userId;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public Long get_id() {
        return _id;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Any int is stored; nothing here checks that the user exists.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public VideoDKInfo() {
    }
}
