/*
 * Pairs an Android RelativeLayout, held as a live view reference, with an integer user id in
 * public fields.
 */
package com.ixveno.light.studyroom.bean;

import android.widget.RelativeLayout;

import java.io.Serializable;

public class LiveRoomUserBean implements Serializable {
    /**头像view*/
    public RelativeLayout view;
    /**用户id*/
    public int uid;
}
