/*
 * Frame that holds one inner title at child index 0 and forwards every title callback to it; any
 * other children are badges layered above it. On selection it first styles the inner title, then,
 * with auto-cancel on (the default), removes every other child. Deselection and scroll progress
 * are only forwarded.
 */
package com.ixveno.lightlibrary.widget.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.ixveno.lightlibrary.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Wraps a tab title so a badge can sit over it. Views added besides the title are badges; with
 * auto-cancel on, selecting the tab removes them.
 */
public class BadgePagerTitleView extends FrameLayout implements IPagerTitleView {
    private IPagerTitleView innerPagerTitleView;
    private boolean autoCancelBadge = true;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public IPagerTitleView getInnerPagerTitleView() {
        return innerPagerTitleView;
    }

    /**
     * The title must be a View.
     */
    public void setInnerPagerTitleView(IPagerTitleView innerPagerTitleView) {
        if (this.innerPagerTitleView != null) {
            // Only the old title is removed, so badges already added stay.
            removeView((View) this.innerPagerTitleView);
        }
        this.innerPagerTitleView = innerPagerTitleView;
        // Index 0 puts the title beneath any badges, which are drawn after it.
        addView((View) innerPagerTitleView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAutoCancelBadge(boolean autoCancelBadge) {
        this.autoCancelBadge = autoCancelBadge;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // Before an inner title is set, selection does nothing beyond removing badges.
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onSelected(index, totalCount);
        }
        if (autoCancelBadge) {
            // Walks backwards so that removing a child does not shift the indices still to visit;
            // the reference check keeps only the inner title.
            for (int i = getChildCount() - 1; i >= 0; i--) {
                if (getChildAt(i) != innerPagerTitleView) {
                    removeViewAt(i);
                }
            }
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onDeselected(index, totalCount);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }
}
