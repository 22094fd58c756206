package com.ixveno.lightlibrary.widget.magicindicator;

import androidx.viewpager.widget.ViewPager;

/**
 * MagicIndicatorHelper under the other name callers use.
 */
public final class ViewPagerHelper {
    private ViewPagerHelper() {
    }

    public static void bind(MagicIndicator indicator, ViewPager viewPager) {
        MagicIndicatorHelper.bind(indicator, viewPager);
    }
}
