package com.ixveno.light.bean.live;

/**
 * RTC sign-in data of a live; the same fields as the library's RtcAuthBO.
 */
public class RtcAuthBO extends com.ixveno.lightlibrary.bean.RtcAuthBO {
}
