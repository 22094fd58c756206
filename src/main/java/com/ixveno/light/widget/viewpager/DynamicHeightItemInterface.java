/*
 * Contract for a pager page: natural content height, the view to resize, swipe-driven resizing and
 * scale changes.
 */
package com.ixveno.light.widget.viewpager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public interface DynamicHeightItemInterface {
    int getOriginContentHeight();

    View getResizeView();

    void resize(ViewPager viewPager, boolean isCurrent, int viewHeight, float moveDirection);

    void onScaleChanged(float scale);
}
