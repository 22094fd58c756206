package com.ixveno.light.bean.notice;

/**
 * How many study rooms, free lives and paid lives are going on now.
 */
public class OnlineBO {

    private int learning_room;
    private int live;
    private int pay_live;

    public int getLearning_room() {
        return learning_room;
    }

    public int getLive() {
        return live;
    }

    public int getPay_live() {
        return pay_live;
    }
}
