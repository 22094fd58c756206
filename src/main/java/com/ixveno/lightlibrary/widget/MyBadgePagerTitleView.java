/*
 * Scales the whole badge title view between mMinScale and 1 as its tab enters or leaves selection
 * during paging. It also reports selection changes to an optional OnBadgePositionListener, passing
 * true on select and false on deselect.
 */
package com.ixveno.lightlibrary.widget;

import android.content.Context;

import com.ixveno.lightlibrary.widget.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public class MyBadgePagerTitleView extends BadgePagerTitleView {
    private OnBadgePositionListener badgePositionListener;
    /**
     * 缩放的大小范围:0~1
     */
    private float mMinScale = 0.75f;

    public MyBadgePagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);

        if (badgePositionListener != null) {
            badgePositionListener.changeBadgePosition(false);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Linear ramp from mMinScale at 0 to 1 at 1; with 0.75 and enterPercent 0.5, the scale is
        // 0.75 + 0.25 × 0.5 = 0.875.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirror of onEnter, going from 1 at leavePercent 0 down to mMinScale at 1; 0.5 gives 1 −
        // 0.25 × 0.5 = 0.875.
        setScaleX(1.0f + (mMinScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (mMinScale - 1.0f) * leavePercent);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        if (badgePositionListener != null) {
            badgePositionListener.changeBadgePosition(true);
        }
    }

    public void setChangeBadgePosition(OnBadgePositionListener badgePositionListener) {
        this.badgePositionListener = badgePositionListener;
    }

    /**
     * The new value takes effect from the next onEnter or onLeave; the current scale stays until
     * then.
     */
    public void setmMinScale(float mMinScale) {
        this.mMinScale = mMinScale;
    }

    public interface OnBadgePositionListener {
        void changeBadgePosition(boolean isShow);
    }
}
