/*
 * Holds one album course as read from JSON by Gson, plus a nested cover description, with plain
 * getters and setters and no logic except the type-to-label switch. Several fields carry
 * @SerializedName with alternates, so the same class accepts both snake_case and camelCase keys,
 * while unannotated fields are matched by their Java name. Counts, prices and most times stay as
 * strings exactly as received, and two audit-status constants sit beside the audit state field.
 */
package com.ixveno.light.album.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable so instances can go through Java serialization; the status constants below are
 * public, static and not final, STATUS_AUDITING has no initializer so it holds 0 unless assigned,
 * and STATUS_AUDIT_FAIL starts at 2.
 */
public class AlbumBO implements Serializable {
    /**
     * ==============专辑课程状态==============
     */
    //审核中
    public static int STATUS_AUDITING;
    //审核不通过
    public static int STATUS_AUDIT_FAIL = 2;

    /**
     * Read only from the snake_case key, with no camelCase alternate, and kept as a long, unlike
     * updateTime and startTime which stay as strings.
     */
    @SerializedName("create_time")
    private long createTime;
    private String spId;
    /**
     * Price and displayPrice are strings, so no numeric parsing or rounding happens here and the
     * server's text is returned unchanged.
     */
    private String price;
    private String displayPrice;
    private String content;
    /**
     * Drives getTypeStr; when the key is absent it stays 0, which maps to an empty label.
     */
    private int type;
    private String title;
    private String overdue;
    private String updateFrequency;
    //封面
    @SerializedName(value = "cover_url", alternate = {"coverUrl"})
    private String coverUrl;
    private String id;
    //专辑课程当前总课程数
    @SerializedName(value = "album_total", alternate = {"albumTotal"})
    private String albumTotal;
    //专辑课程当前排至第几课
    private String albumCurrent;
    //购买人数
    @SerializedName(value = "person_buy_num", alternate = {"personBuyNum"})
    private String personBuyNum;
    private String updateTime;

    private String startTime;
    private CoverDetail coverDetail;
    /**
     * These snake_case names are themselves the JSON keys, so renaming any of them to camelCase
     * would stop Gson from filling it.
     */
    private int has_update;
    private String need_update;
    private String audit_fail;
    private boolean update_all;
    private String update_pass;

    private int isDelete;

    /**
     * Gson reads either state or serialState into this field; if both keys appear in one object
     * the one read last wins, and serialization writes it back as state.
     */
    @SerializedName(value = "state", alternate = {"serialState"})
    private int serialState;
    /**
     * Same dual-key rule: audit_state or auditState fills it, and it is an int of the same kind as
     * the STATUS_ constants above.
     */
    @SerializedName(value = "audit_state", alternate = {"auditState"})
    private int auditState;

    public String getAlbumCurrent() {
        return albumCurrent;
    }

    public String getAlbumTotal() {
        return albumTotal;
    }

    public int getAuditState() {
        return auditState;
    }

    public String getAudit_fail() {
        return audit_fail;
    }

    public String getContent() {
        return content;
    }

    public CoverDetail getCoverDetail() {
        return coverDetail;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDisplayPrice() {
        return displayPrice;
    }

    public int getHas_update() {
        return has_update;
    }

    public String getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getNeed_update() {
        return need_update;
    }

    public String getOverdue() {
        return overdue;
    }

    public String getPersonBuyNum() {
        return personBuyNum;
    }

    public String getPrice() {
        return price;
    }

    public int getSerialState() {
        return serialState;
    }

    public String getSpId() {
        return spId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * 专辑课程类型 1图文 2音频 3视频
     */
    public String getTypeStr() {
        // Maps 1, 2 and 3 to the picture-text, audio and video labels; any other value, including
        // the default 0 when the key is missing, yields an empty string, so the result is never
        // null.
        switch (type) {
            case 1:
                return "图文专辑";
            case 2:
                return "音频专辑";
            case 3:
                return "视频专辑";
            default:
                return "";
        }

    }

    public String getUpdateFrequency() {
        return updateFrequency;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdate_pass() {
        return update_pass;
    }

    public boolean isUpdate_all() {
        return update_all;
    }

    public void setAlbumCurrent(String albumCurrent) {
        this.albumCurrent = albumCurrent;
    }

    public void setAlbumTotal(String albumTotal) {
        this.albumTotal = albumTotal;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }

    public void setAudit_fail(String audit_fail) {
        this.audit_fail = audit_fail;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoverDetail(CoverDetail coverDetail) {
        this.coverDetail = coverDetail;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDisplayPrice(String displayPrice) {
        this.displayPrice = displayPrice;
    }

    public void setHas_update(int has_update) {
        this.has_update = has_update;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setNeed_update(String need_update) {
        this.need_update = need_update;
    }

    public void setOverdue(String overdue) {
        this.overdue = overdue;
    }

    public void setPersonBuyNum(String personBuyNum) {
        this.personBuyNum = personBuyNum;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSerialState(int serialState) {
        this.serialState = serialState;
    }

    public void setSpId(String spId) {
        this.spId = spId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateFrequency(String updateFrequency) {
        this.updateFrequency = updateFrequency;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdate_all(boolean update_all) {
        this.update_all = update_all;
    }

    public void setUpdate_pass(String update_pass) {
        this.update_pass = update_pass;
    }

    /**
     * Describes the cover image by id, url, width, height and a GIF flag; it is filled from the
     * coverDetail key, matched by field name, and as a non-static inner class each instance is
     * tied to an enclosing AlbumBO.
     */
    public class CoverDetail implements Serializable {
        private int id;
        private String url;
        private int width;
        private int height;
        /**
         * Gson reads this from a key literally named isGif, which is also why the getter is
         * spelled isIsGif.
         */
        private boolean isGif;

        public int getHeight() {
            return height;
        }

        public int getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public boolean isIsGif() {
            return isGif;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsGif(boolean isGif) {
            this.isGif = isGif;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

}
