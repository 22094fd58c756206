/*
 * Converts dp to pixels using the display density, rounding to the nearest pixel.
 */
package com.ixveno.lightlibrary.widget.magicindicator.buildins;

import android.content.Context;

/**
 * Density conversion for tab sizes.
 */
public class UIUtil {
    public static int dip2px(Context context, double dpValue) {
        // Adding 0.5 before the cast rounds: 10 dp at density 2.75 is 27.5, which gives 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
