/*
 * Pairs a user id string with a volume integer in public fields, with no accessors or range
 * checks.
 */
package com.ixveno.light.studyroom.bean;

import java.io.Serializable;

public class AudioVolumeBO implements Serializable {
    public String mUserId;//用户id
    public int mVolume;//音量
}
