package com.ixveno.light.widget.viewpager;

/**
 * Lets a page view return the pager item interface that owns it.
 */
public interface ViewPagerItemProvider {
    public DynamicHeightItemInterface getViewPagerItemInterface();
}
