/*
 * Holds one reply for a study room's seat page as private fields with getters. The fields are
 * grouped into the room's own values and nested types for the creator, paid live, albums, free
 * live, Q&A room and seats. Apart from SeatListBean.setSn, nothing here assigns a value, so the
 * values come from outside the class. Any object or boxed field the reply leaves out stays null.
 */
package com.ixveno.light.studyroom.bean;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.diary.StatusInfoBean;

import java.util.List;

/**
 * A sponsored study room's seat page: the room, its sponsor and the sponsor's paid and free
 * content, the opening time range (in seconds) and the seats.
 */
public class StudyRoomDetailsBean extends BaseBean {

    private String name;
    private long startTime;
    private long endTime;
    /**
     * Taken as reported, not counted from seatList, so the two can differ.
     */
    private int remainSeat;
    private CreatorBean creator;
    private PayLiveBean payLive;
    private AlbumListBean albumList;
    private FreeLiveBean freeLive;
    private QaBean qa;
    private List<SeatListBean> seatList;

    public String getName() {
        return name;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getRemainSeat() {
        return remainSeat;
    }

    public CreatorBean getCreator() {
        return creator;
    }

    public PayLiveBean getPayLive() {
        return payLive;
    }

    public AlbumListBean getAlbumList() {
        return albumList;
    }

    public FreeLiveBean getFreeLive() {
        return freeLive;
    }

    public QaBean getQa() {
        return qa;
    }

    public List<SeatListBean> getSeatList() {
        // Returns the stored list itself, so a change a caller makes to an entry, such as setSn,
        // shows in this bean.
        return seatList;
    }

    /**
     * The sponsor who opened the room.
     */
    public static class CreatorBean {
        private int id;
        private String nickname;
        private String avatar;
        private String showStr;
        private boolean isFollow;
        private boolean isVerify;
        private StatusInfoBean statusInfo;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getShowStr() {
            return showStr;
        }

        public boolean isFollow() {
            return isFollow;
        }

        public boolean isVerify() {
            return isVerify;
        }

        public StatusInfoBean getStatusInfo() {
            return statusInfo;
        }
    }

    /**
     * The sponsor's paid live course. status 1 means it is live now.
     */
    public static class PayLiveBean {
        /**
         * These are boxed types, so a missing value stays null rather than 0 or false. Comparing
         * status with 1 or unboxing isBuy needs a null check first.
         */
        private Integer id;
        private Integer courseID;
        private String title;
        private Integer status;
        private Boolean isBuy;

        public Integer getId() {
            return id;
        }

        public Integer getCourseID() {
            return courseID;
        }

        public String getTitle() {
            return title;
        }

        public Integer getStatus() {
            return status;
        }

        public Boolean getIsBuy() {
            return isBuy;
        }
    }

    /**
     * There is one album per media type, and any of the three is null when absent.
     */
    public static class AlbumListBean {
        private AlbumBean videoAlbum;
        private AlbumBean imageAlbum;
        private AlbumBean voiceAlbum;

        public AlbumBean getVideoAlbum() {
            return videoAlbum;
        }

        public AlbumBean getImageAlbum() {
            return imageAlbum;
        }

        public AlbumBean getVoiceAlbum() {
            return voiceAlbum;
        }
    }

    public static class AlbumBean {
        private Integer id;
        private String title;

        public Integer getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * The sponsor's free live that is on now.
     */
    public static class FreeLiveBean {
        private Integer id;
        private String title;
        private String cover;

        public Integer getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }
    }

    /**
     * The sponsor's Q&A room.
     */
    public static class QaBean {
        /**
         * A missing id reads as 0 here, unlike the boxed ids in the paid live and album types.
         */
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * One seat, numbered by sn. A taken seat carries its user and the time (ms) the user sat down.
     */
    public static class SeatListBean {
        /**
         * sn is boxed and may be null. The seat adapter appends 号 to it by string concatenation,
         * so a null shows as "null号".
         */
        private Integer sn;
        /**
         * 0 when absent. The seat adapter treats only a value above 0 as a taken seat.
         */
        private int userId;
        private String nickname;
        private String avatar;
        /**
         * The seat adapter subtracts this from its requestTime to get the study time shown. For
         * example, a requestTime of 10,000,000 and an enterTime of 9,400,000 give 600,000 ms, or
         * ten minutes.
         */
        private long enterTime;

        public Integer getSn() {
            return sn;
        }

        /**
         * The only setter in the bean and the one value a caller can change after the reply is
         * read.
         */
        public void setSn(Integer sn) {
            this.sn = sn;
        }

        public int getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public long getEnterTime() {
            return enterTime;
        }
    }
}
