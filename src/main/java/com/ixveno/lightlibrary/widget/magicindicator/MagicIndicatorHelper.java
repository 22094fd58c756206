/*
 * Attaches a ViewPager listener that forwards each scroll and selection event to a MagicIndicator.
 */
package com.ixveno.lightlibrary.widget.magicindicator;

import androidx.viewpager.widget.ViewPager;

/**
 * Makes a tab strip follow a ViewPager.
 */
public final class MagicIndicatorHelper {
    private MagicIndicatorHelper() {
    }

    public static void bind(final MagicIndicator indicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }
        });
        // The listener fires only on later changes, so the current page is pushed once here; the
        // right tab then shows at once, even when the pager starts on a page other than 0.
        indicator.onPageSelected(viewPager.getCurrentItem());
    }
}
