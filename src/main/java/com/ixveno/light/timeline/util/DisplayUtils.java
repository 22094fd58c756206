package com.ixveno.light.timeline.util;

import android.content.Context;

import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.SystemUtils;

/**
 * dp to pixel conversions under the name the timeline code uses; the library utilities do the work.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dp2px(float dp) {
        return SystemUtils.dip2px(dp);
    }

    public static int dip2px(Context context, float dp) {
        return ScreenUtils.dip2px(context, dp);
    }
}
