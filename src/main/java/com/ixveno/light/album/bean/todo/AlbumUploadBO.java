package com.ixveno.light.album.bean.todo;

/**
 * One pending upload of an audio or video course: the local file (or the id of a file already in
 * OSS), its cover and the progress shown by AlbumUploadView. Kept in memory by AlbumUploadManager,
 * one per album.
 */
public class AlbumUploadBO {
    private final int albumId;
    private final String title;
    private final long duration;
    private final String path;
    private final Long size;
    private final int courseId;
    /**
     * Id of the uploaded file; 0 until the file is in OSS.
     */
    private int feelId;
    private final String coverPath;
    /**
     * Id of the uploaded cover; 0 until the cover is in OSS.
     */
    private int coverId;
    /**
     * 2 audio, 3 video.
     */
    private int type;
    /**
     * 1 uploading, 2 failed.
     */
    private int status;
    private int progress;

    public AlbumUploadBO(int albumId, String title, long duration, String path, Long size, int courseId, int feelId, String coverPath) {
        this.albumId = albumId;
        this.title = title;
        this.duration = duration;
        this.path = path;
        this.size = size;
        this.courseId = courseId;
        this.feelId = feelId;
        this.coverPath = coverPath;
    }

    public int getAlbumId() {
        return albumId;
    }

    public String getTitle() {
        return title;
    }

    public long getDuration() {
        return duration;
    }

    public String getPath() {
        return path;
    }

    public Long getSize() {
        return size;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getFeelId() {
        return feelId;
    }

    public void setFeelId(int feelId) {
        this.feelId = feelId;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public int getCoverId() {
        return coverId;
    }

    public void setCoverId(int coverId) {
        this.coverId = coverId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
