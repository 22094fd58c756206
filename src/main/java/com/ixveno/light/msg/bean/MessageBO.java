/*
 * Serializable holder for one message entry. It pairs the message text and its display metadata
 * with the info of the user attached to it. Its methods are only plain getters and setters, with
 * no checks and no derived values.
 */
package com.ixveno.light.msg.bean;

import java.io.Serializable;

public class MessageBO implements Serializable {

    private String content;
    /**
     * Read through isReported() and written through setReported(). The screened flag below follows
     * the same naming pattern.
     */
    private boolean isReported;
    private boolean isScreened;
    /**
     * Post time is kept as a raw long, and this class fixes no unit for it.
     */
    private long postTime;
    private String tag;
    private int greetCount;
    private String featuresLabelContent;
    /**
     * The label color is kept as a string beside the label text. Nothing here parses or checks its
     * format.
     */
    private String featuresLabelColor;

    /**
     * Holds the nested user details for the message. It stays null until set.
     */
    private MessageUserBO userinfo;

    public String getContent() {
        return content;
    }

    public String getFeaturesLabelColor() {
        return featuresLabelColor;
    }

    public String getFeaturesLabelContent() {
        return featuresLabelContent;
    }

    public int getGreetCount() {
        return greetCount;
    }

    public long getPostTime() {
        return postTime;
    }

    public String getTag() {
        return tag;
    }

    public MessageUserBO getUserinfo() {
        return userinfo;
    }

    public boolean isReported() {
        return isReported;
    }

    public boolean isScreened() {
        return isScreened;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFeaturesLabelColor(String featuresLabelColor) {
        this.featuresLabelColor = featuresLabelColor;
    }

    public void setFeaturesLabelContent(String featuresLabelContent) {
        this.featuresLabelContent = featuresLabelContent;
    }

    public void setGreetCount(int greetCount) {
        this.greetCount = greetCount;
    }

    public void setPostTime(long postTime) {
        this.postTime = postTime;
    }

    public void setReported(boolean reported) {
        isReported = reported;
    }

    public void setScreened(boolean screened) {
        isScreened = screened;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUserinfo(MessageUserBO userinfo) {
        this.userinfo = userinfo;
    }
}
