package com.ixveno.lightlibrary.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;

/**
 * Density helpers; the conversions are those of ScreenUtils.
 */
public class DensityUtils extends ScreenUtils {

    /**
     * Screen height in dp.
     */
    public static int getHeightDp(Activity activity) {
        return getHeightDp(activity, getHeight(activity));
    }

    /**
     * A pixel length in dp, e.g. 300 px at density 3 gives 100.
     */
    public static int getHeightDp(Activity activity, int px) {
        return (int) (px / activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static Drawable getDraw(int resId) {
        return ResUtils.getDraw(resId);
    }
}
