/*
 * Describes a diary album for display: its type code, title, author, description, cover, time
 * span, sticker and state values, and a price kept as a string. Most accessors pass fields
 * through, but two derive display text instead. The serial state becomes a label, and the price
 * string is rescaled into a two-decimal amount.
 */
package com.ixveno.lightlibrary.bean.diary;

import android.text.TextUtils;

import java.io.Serializable;

public class DiaryAlbumBO implements Serializable {
    /** 图文 */
    public static final int TYPE_ALBUM_IMAGE_TEXT = 1;
    /** 媒体 */
    public static final int TYPE_ALBUM_MEDIA = 2;
    /** 视频 */
    public static final int TYPE_ALBUM_VIDEO = 3;

    /**
     * Expected to hold one of the TYPE_ALBUM_* codes above, but setType stores any int without
     * checking it.
     */
    private int type;
    private String title;
    private String description;
    private StudyDiaryUserBO author;
    private String id;
    private long startTime;
    private long endTime;
    private String spID;
    /** 专辑封面 */
    private String coverUrl;
    private String price;
    private int sticker;
    private int state;
    private int serial_state; // 0 未开始，1 进行中，2 已完结

    public StudyDiaryUserBO getAuthor() {
        return author;
    }

    /**
     * Maps serial_state 0, 1 and 2 to the not-started, in-progress and finished labels. Any other
     * value, negatives included, yields an empty string rather than an error.
     */
    public String getCourseStateStr() {
        switch (serial_state) {
            case 0:
                return "未开始";
            case 1:
                return "进行中";
            case 2:
                return "已完结";
            default:
                return "";
        }
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDescription() {
        return description;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    /**
     * Treats price as hundredths of the displayed unit: "1999" parses to 1999.0, divides to 19.99
     * and formats as "19.99". Null or empty gives "0.00". A non-numeric string makes
     * Float.parseFloat throw NumberFormatException. String.format uses the default locale, so the
     * decimal separator follows it.
     */
    public String getPrice() {
        if (TextUtils.isEmpty(price)) {
            return "0.00";
        }
        return String.format("%.2f", (Float.parseFloat(price) / 100));
    }

    public int getSerial_state() {
        return serial_state;
    }

    public String getSpID() {
        return spID;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getState() {
        return state;
    }

    public int getSticker() {
        return sticker;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setAuthor(StudyDiaryUserBO author) {
        this.author = author;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSerial_state(int serial_state) {
        this.serial_state = serial_state;
    }

    public void setSpID(String spID) {
        this.spID = spID;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSticker(int sticker) {
        this.sticker = sticker;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
