/*
 * Limits visitor-list push requests to one per 5000 ms for the whole process using a static
 * timestamp; the first call always passes.
 */
package com.ixveno.light.util;

import java.util.Calendar;

public class RequestThrottle {

    private static long lastRequestTime;

    public static boolean requestPushVisitorList(){
        long time = Calendar.getInstance().getTimeInMillis();
        if (lastRequestTime == 0){
           lastRequestTime = time;
           return true;
        }else if (time - lastRequestTime > 5000){
            lastRequestTime = time;
            return true;
        }
        return false;
    }
}
