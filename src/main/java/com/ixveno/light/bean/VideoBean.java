/*
 * Describes one video: url, cover object, numeric ID and postTime, plus fileName, progress,
 * posterID and coverID. The constructor fills only cover, ID, postTime and url. The other fields
 * keep their defaults, null or 0, until their setters run.
 */
package com.ixveno.light.bean;

import java.io.Serializable;

/**
 * Implements Serializable directly, without BaseBean; serializing an instance succeeds only if its
 * cover is null or is itself serializable.
 */
public class VideoBean implements Serializable {
    private String fileName;
    private String url;
    private LaundryCoverBean cover;
    /**
     * No range is enforced; any int passed to setProgress is stored.
     */
    private int progress;
    private String posterID;
    private String coverID;
    private long ID;
    private long postTime;

    public VideoBean(LaundryCoverBean cover,long id,long postTime, String url) {
        this.cover = cover;
        this.ID = id;
        this.postTime = postTime;
        this.url = url;
    }

    public LaundryCoverBean getCover() {
        return cover;
    }

    public String getCoverID() {
        return coverID;
    }

    public String getFileName() {
        return fileName;
    }

    public long getID() {
        return ID;
    }

    public long getPostTime() {
        return postTime;
    }

    public String getPosterID() {
        return posterID;
    }

    public int getProgress() {
        return progress;
    }

    public String getUrl() {
        return url;
    }

    public void setCover(LaundryCoverBean cover) {
        this.cover = cover;
    }

    public void setCoverID(String coverID) {
        this.coverID = coverID;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setID(long ID) {
        this.ID = ID;
    }

    public void setPostTime(long postTime) {
        this.postTime = postTime;
    }

    public void setPosterID(String posterID) {
        this.posterID = posterID;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
