package com.ixveno.light.bean;

/**
 * A paid study room order whose room is not set up yet, kept as JSON in AppSettings order info.
 */
public class StudyRoomOrderInfoBO {

    private String orderId;
    private int seatCount;
    private int duration;

    public StudyRoomOrderInfoBO(String orderId, int seatCount, int duration) {
        this.orderId = orderId;
        this.seatCount = seatCount;
        this.duration = duration;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getSeatCount() {
        return seatCount;
    }

    public int getDuration() {
        return duration;
    }
}
