/*
 * Wraps an album detail response: the album itself, its course list, a purchase notice, the
 * publishing user, a bought flag and two end-of-list markers, all filled by Gson from JSON. Two
 * fields accept alternate key names so the same bean fits responses that name the album and the
 * list differently.
 */
package com.ixveno.light.album.bean;

import com.google.gson.annotations.SerializedName;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;

import java.util.List;

public class AlbumBean extends BaseBean {
    /**
     * Read from album_info or album, whichever is present; serialization writes album_info.
     */
    @SerializedName(value = "album_info", alternate = {"album"})
    private AlbumBO album;
    private String buyNotice;
    private StudyDiaryUserBO spUser;
    /**
     * Either list or courseList fills this; it stays null, not an empty list, when neither key is
     * present.
     */
    @SerializedName(value = "list", alternate = {"courseList"})
    private List<AlbumCourseBO> courseList;
    //判断是否购买专辑
    private boolean isBuy;
    /**
     * Both taken only from snake_case keys; when the keys are absent isEnd stays false and tailId
     * stays 0.
     */
    @SerializedName("is_end")
    private boolean isEnd;
    @SerializedName("tail_id")
    private int tailId;

    public AlbumBO getAlbum() {
        return album;
    }

    public String getBuyNotice() {
        return buyNotice;
    }

    public List<AlbumCourseBO> getCourseList() {
        return courseList;
    }

    public StudyDiaryUserBO getSpUser() {
        return spUser;
    }

    public int getTailId() {
        return tailId;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setAlbum(AlbumBO album) {
        this.album = album;
    }

    /**
     * Gson writes the isBuy field directly, so the setBuy and isBuy accessor names have no effect
     * on which JSON key is read.
     */
    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public void setBuyNotice(String buyNotice) {
        this.buyNotice = buyNotice;
    }

    public void setCourseList(List<AlbumCourseBO> courseList) {
        this.courseList = courseList;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setSpUser(StudyDiaryUserBO spUser) {
        this.spUser = spUser;
    }

    public void setTailId(int tailId) {
        this.tailId = tailId;
    }
}
