/*
 * Hosts one CommonNavigator as its only child and relays page scroll and selection events to it;
 * the ViewPager listener that makes these calls is attached by MagicIndicatorHelper.bind.
 */
package com.ixveno.lightlibrary.widget.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ixveno.lightlibrary.widget.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Tab strip host: shows a navigator and passes it the page scroll events (see
 * MagicIndicatorHelper.bind).
 */
public class MagicIndicator extends FrameLayout {
    private CommonNavigator navigator;

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonNavigator getNavigator() {
        return navigator;
    }

    public void setNavigator(CommonNavigator navigator) {
        this.navigator = navigator;
        // Clears the previous navigator's view first, so replacing the navigator leaves exactly
        // one child.
        removeAllViews();
        addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The pixel offset is dropped, since the navigator works from the page index and fraction
     * alone; events that arrive before a navigator is set are ignored.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset);
        }
    }

    public void onPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }
}
