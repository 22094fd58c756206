package com.netease.nim.uikit.common.util.sys;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size and dp conversion, from the display metrics of the system.
 */
public class ScreenUtil {
    private static final DisplayMetrics METRICS = Resources.getSystem().getDisplayMetrics();

    public static final int screenWidth = METRICS.widthPixels;

    public static final int screenHeight = METRICS.heightPixels;

    public static int dip2px(float dipValue) {
        return (int) (dipValue * METRICS.density + 0.5f);
    }

    public static int getDisplayWidth() {
        return screenWidth;
    }

    public static int getDisplayHeight() {
        return screenHeight;
    }
}
