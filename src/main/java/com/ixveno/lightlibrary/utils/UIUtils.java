/*
 * Converts dp to whole pixels at the given context's density, rounded to the nearest pixel.
 */
package com.ixveno.lightlibrary.utils;

import android.content.Context;

import com.ixveno.lightlibrary.util.ScreenUtils;

public class UIUtils {

    public static int dp2px(Context context, float dp) {
        return ScreenUtils.dip2px(context, dp);
    }
}
