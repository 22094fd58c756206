package com.ixveno.lightlibrary.widget.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * Marker under the tab titles that follows the page scroll.
 */
public interface IPagerIndicator {
    /**
     * The titles' bounds in the navigator, in tab order.
     */
    void onPositionDataProvide(List<Rect> titleBounds);

    void onPageScrolled(int position, float positionOffset);
}
