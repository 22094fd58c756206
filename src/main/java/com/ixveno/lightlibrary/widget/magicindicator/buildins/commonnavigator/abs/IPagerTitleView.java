package com.ixveno.lightlibrary.widget.magicindicator.buildins.commonnavigator.abs;

/**
 * One tab title. The percents run from 0 to 1 as a page scroll moves towards or away from it.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
