/*
 * A read-only payment record from the server. Its fields are private and have only getters, so
 * they take their values from whatever parses the reply. The nested RoomInfoBean and LiveInfoBean
 * hold the extra details for a study-room or paid-live purchase, and relation_type tells which
 * kind the record is.
 */
package com.ixveno.light.bean.notice;

import com.ixveno.lightlibrary.bean.BaseBean;

/**
 * One payment: amount (in cents), pay tool, time, order number and what was bought (relation_type
 * 1 a study room, 2 a paid live, 3 an identification).
 */
public class TradeDetailBean extends BaseBean {

    private String order_no;
    /**
     * The amount in cents, so 1990 stands for 19.90; it is an int and needs dividing by 100 before
     * it is shown.
     */
    private int order_amount;
    /**
     * Kept as the server's text, unparsed.
     */
    private String pay_time;
    private int pay_tool;
    private int relation_type;
    private RoomInfoBean room_info;
    private LiveInfoBean live_info;

    public String getOrder_no() {
        return order_no;
    }

    public int getOrder_amount() {
        return order_amount;
    }

    public String getPay_time() {
        return pay_time;
    }

    public int getPay_tool() {
        return pay_tool;
    }

    public int getRelation_type() {
        return relation_type;
    }

    public RoomInfoBean getRoom_info() {
        return room_info;
    }

    public LiveInfoBean getLive_info() {
        return live_info;
    }

    public static class RoomInfoBean {
        /**
         * The seat count arrives as text, while duration is numeric.
         */
        private String seat_count;
        private long duration;

        public String getSeat_count() {
            return seat_count;
        }

        public long getDuration() {
            return duration;
        }
    }

    public static class LiveInfoBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
