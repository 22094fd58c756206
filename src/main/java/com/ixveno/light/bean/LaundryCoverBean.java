/*
 * Serializable record describing one image: id, url, file name, size, gif flag, post time and
 * owner id, plus two string-typed status fields. The only constructor takes the url, so every
 * instance starts with that url and all other fields at their defaults.
 */
package com.ixveno.light.bean;

import java.io.Serializable;

public class LaundryCoverBean implements Serializable {

    private long ID;
    /**
     * hasWebp and isProcessed are kept as free-form Strings, not booleans, and the bean never
     * interprets them.
     */
    private String hasWebp;
    private String url;
    private String fileName;
    private int width;
    private int height;
    private boolean isGif;
    private long postTime;
    private long userID;
    private String isProcessed;

    /**
     * There is no no-argument constructor, so any code creating this type must supply the url,
     * which may still be null.
     */
    public LaundryCoverBean(String url) {
        this.url = url;
    }


    public String getFileName() {
        return fileName;
    }

    public String getHasWebp() {
        return hasWebp;
    }

    public int getHeight() {
        return height;
    }

    public long getID() {
        return ID;
    }

    public String getIsProcessed() {
        return isProcessed;
    }

    public long getPostTime() {
        return postTime;
    }

    public String getUrl() {
        return url;
    }

    public long getUserID() {
        return userID;
    }

    public int getWidth() {
        return width;
    }

    /**
     * The gif flag's accessors are the pair isGif() and setGif(boolean).
     */
    public boolean isGif() {
        return isGif;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setGif(boolean gif) {
        isGif = gif;
    }

    public void setHasWebp(String hasWebp) {
        this.hasWebp = hasWebp;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setID(long ID) {
        this.ID = ID;
    }

    public void setIsProcessed(String isProcessed) {
        this.isProcessed = isProcessed;
    }

    public void setPostTime(long postTime) {
        this.postTime = postTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
