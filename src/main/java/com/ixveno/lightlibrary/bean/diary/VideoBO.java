/*
 * Holds one video attachment of a post: playback, download and source addresses, size, length, a
 * cover image and a GIF preview flag and address. The only logic is in getUrl, which chooses
 * between the Android-specific and the general address; the other members store and return values
 * unchanged.
 */
package com.ixveno.lightlibrary.bean.diary;

import android.text.TextUtils;

import java.io.Serializable;

public class VideoBO implements Serializable {
    private static final long serialVersionUID = 5840556244827552626L;
    private int id;
    private String url;
    /**
     * Android端视频地址，非空时优先于url使用
     */
    private String androidUrl;
    private String gifUrl;
    private String download;
    private long fileSize;
    private int timeLen;
    /**
     * 视频封面
     */
    private ImageBO cover;
    /**
     * 原文件地址
     */
    private String originalUrl;

    /**
     * Stored apart from gifUrl; nothing here derives one from the other.
     */
    private boolean hasGif;

    public boolean isHasGif() {
        return hasGif;
    }

    public void setHasGif(boolean hasGif) {
        this.hasGif = hasGif;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * An empty androidUrl counts as absent just like null. Because setUrl writes only url, getUrl
     * keeps returning a non-empty androidUrl after setUrl. Example: url "a" and androidUrl "b"
     * returns "b"; clearing androidUrl to "" returns "a".
     */
    public String getUrl() {
        if (!TextUtils.isEmpty(androidUrl)) {
            return androidUrl;
        }
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getTimeLen() {
        return timeLen;
    }

    public void setTimeLen(int timeLen) {
        this.timeLen = timeLen;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public ImageBO getCover() {
        return cover;
    }

    public void setCover(ImageBO cover) {
        this.cover = cover;
    }

    /**
     * Static accessor returning the class-wide serialVersionUID constant, the same for every
     * instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
