/*
 * Carries the detail of a live course series: a purchase notice and one nested LiveDetailsBO
 * holding the series' cover, prices, author, course list, counts, state and purchase flag. No
 * field has @SerializedName, so every JSON key must match a Java field name exactly under Gson's
 * default naming. The static getLiveStateStr turns the series state into its display label, using
 * the same 0/1/2 scheme noted on the state field.
 */
package com.ixveno.light.album.bean;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.diary.ImageBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;

import java.io.Serializable;
import java.util.List;

public class SpLiveDetailsBean extends BaseBean {
    private String buyNotice;
    private LiveDetailsBO live;

    public String getBuyNotice() {
        return buyNotice;
    }

    public LiveDetailsBO getLive() {
        return live;
    }

    public void setBuyNotice(String buyNotice) {
        this.buyNotice = buyNotice;
    }

    public void setLive(LiveDetailsBO live) {
        this.live = live;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing SpLiveDetailsBean; its id
     * is a long, unlike the string id in AlbumBO.
     */
    public class LiveDetailsBO implements Serializable {
        private long id;
        /**
         * A missing courseList key leaves this null rather than an empty list.
         */
        private List<SpLiveCourseBO> courseList;
        private ImageBO cover;
        private String description;
        private String price;
        private String displayPrice;
        private StudyDiaryUserBO spUser;
        //0:未开始 1:连载中 2:已结束
        private int state;
        private String title;
        /**
         * The three counts are strings taken verbatim, so no arithmetic is done on them here.
         */
        private String totalClass;
        private String totalCourse;
        private String currentCourse;
        //是否购买
        private boolean isPay;


        public List<SpLiveCourseBO> getCourseList() {
            return courseList;
        }

        public ImageBO getCover() {
            return cover;
        }

        public String getCurrentCourse() {
            return currentCourse;
        }

        public String getDescription() {
            return description;
        }

        public String getDisplayPrice() {
            return displayPrice;
        }

        public long getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public StudyDiaryUserBO getSpUser() {
            return spUser;
        }

        public int getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        public String getTotalClass() {
            return totalClass;
        }

        public String getTotalCourse() {
            return totalCourse;
        }

        /**
         * The field is read from a key named isPay; the accessor names isPay and setPay do not
         * affect parsing.
         */
        public boolean isPay() {
            return isPay;
        }

        public void setCourseList(List<SpLiveCourseBO> courseList) {
            this.courseList = courseList;
        }

        public void setCover(ImageBO cover) {
            this.cover = cover;
        }

        public void setCurrentCourse(String currentCourse) {
            this.currentCourse = currentCourse;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDisplayPrice(String displayPrice) {
            this.displayPrice = displayPrice;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setPay(boolean pay) {
            isPay = pay;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSpUser(StudyDiaryUserBO spUser) {
            this.spUser = spUser;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotalClass(String totalClass) {
            this.totalClass = totalClass;
        }

        public void setTotalCourse(String totalCourse) {
            this.totalCourse = totalCourse;
        }
    }

    /**
     * 0:未开始 1:连载中 2:已结束
     */
    public static String getLiveStateStr(int state) {
        // Static and takes a plain int, so it works on any state value: getLiveStateStr(1) returns
        // the in-progress label, and anything outside 0 to 2 gives an empty string, never null.
        switch (state) {
            case 0:
                return "未开始";
            case 1:
                return "连载中";
            case 2:
                return "已结束";
            default:
                return "";
        }
    }
}
