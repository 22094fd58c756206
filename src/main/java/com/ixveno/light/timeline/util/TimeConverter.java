/*
 * Converts between timeline timestamps and pixel positions using a scale in pixels per time unit.
 */
package com.ixveno.light.timeline.util;

/**
 * 像素与时间戳转换
 */
public final class TimeConverter {

    public static final TimeConverter INSTANCE = new TimeConverter();

    private TimeConverter(){
    }

    public final long convertTime2Pixel(long timestamp,double scale){
        // The cast truncates toward zero, so a scale of 0.5 and a timestamp of 3 give 1.
        return (long)(scale * timestamp);
    }

    public final long convertPixel2Time(long pixel){
        return 0;
    }

}
