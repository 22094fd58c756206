/*
 * Builds a row of tab title views and an optional indicator from an adapter, and keeps them in
 * step with the pager. rebuild() recreates the whole view tree whenever the adapter, its data or
 * the adjust mode changes. onLayout then records each title's bounds and hands them to the
 * indicator. Scroll and selection calls update currentIndex and currentOffset. These are read by
 * the title callbacks, the indicator and the sideways auto-scroll, so a layout pass can replay the
 * last position.
 */
package com.ixveno.lightlibrary.widget.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.ixveno.lightlibrary.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.ixveno.lightlibrary.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.ixveno.lightlibrary.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of tab titles with an indicator under them. In adjust mode the titles share the width
 * equally; otherwise the row scrolls sideways and keeps the current tab in view.
 */
public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    /**
     * Title rectangles in the content frame's coordinates, refilled on every layout; this same
     * list instance is handed to the indicator.
     */
    private final List<Rect> titleBounds = new ArrayList<>();
    /**
     * Last page index and scroll fraction reported, kept so that rebuild and onLayout can restore
     * the same position.
     */
    private int currentIndex;
    private float currentOffset;

    public CommonNavigator(Context context) {
        super(context);
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        rebuild();
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        // Any notifyDataSetChanged on the adapter triggers a full rebuild.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                rebuild();
            }
        });
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        FrameLayout content = new FrameLayout(getContext());
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Titles must be Views. Adjust mode gives each title zero width and weight 1 so they
            // split the row evenly; otherwise each takes its own width.
            View title = (View) adapter.getTitleView(getContext(), i);
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            titleContainer.addView(title, lp);
        }
        content.addView(titleContainer, new LayoutParams(adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicator = adapter.getIndicator(getContext());
        // The indicator lies over the titles in the same FrameLayout, so the title bounds are
        // already in its coordinates.
        if (indicator != null) {
            content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (adjustMode) {
            scrollView = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            // Without adjust mode the content sits in a scroll view; fillViewport stretches it
            // when the titles are narrower than the navigator.
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // If the tab count shrank below the remembered index, fall back to the first tab. With
        // zero tabs, onPageSelected finds no titles and only forwards position 0.
        if (currentIndex >= count) {
            currentIndex = 0;
            currentOffset = 0;
        }
        onPageSelected(currentIndex);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Nothing to measure before the first rebuild with an adapter.
        if (titleContainer == null) {
            return;
        }
        titleBounds.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View title = titleContainer.getChildAt(i);
            titleBounds.add(new Rect(title.getLeft(), title.getTop(), title.getRight(), title.getBottom()));
        }
        if (indicator != null) {
            // Bounds are only known after layout, so the indicator is positioned here as well as
            // on each scroll.
            indicator.onPositionDataProvide(titleBounds);
            indicator.onPageScrolled(currentIndex, currentOffset);
        }
        scrollToCurrent();
    }

    public void onPageScrolled(int position, float positionOffset) {
        if (titleContainer == null) {
            return;
        }
        currentIndex = position;
        currentOffset = positionOffset;
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            // With position p and fraction f, title p gets onLeave(f), title p+1 gets onEnter(f),
            // and every other title is reported fully left with 1.
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == position) {
                title.onLeave(i, count, positionOffset, true);
            } else if (i == position + 1) {
                title.onEnter(i, count, positionOffset, true);
            } else {
                title.onLeave(i, count, 1f, true);
            }
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset);
        }
        scrollToCurrent();
    }

    public void onPageSelected(int position) {
        if (titleContainer == null) {
            // Remembered so that the first rebuild selects this page.
            currentIndex = position;
            return;
        }
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == position) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        // Selection is treated as a settled scroll at fraction 0, so the indicator and the scroll
        // position snap to the tab.
        onPageScrolled(position, 0f);
    }

    private void scrollToCurrent() {
        // Adjust mode has no scroll view. Before the first layout titleBounds is empty, so this
        // also waits until bounds exist.
        if (scrollView == null || currentIndex >= titleBounds.size()) {
            return;
        }
        // The target is the point between the current and next title centres, weighted by the
        // offset: centres 100 and 300 at offset 0.25 give 150.
        float center = titleBounds.get(currentIndex).exactCenterX();
        if (currentIndex + 1 < titleBounds.size()) {
            center += (titleBounds.get(currentIndex + 1).exactCenterX() - center) * currentOffset;
        }
        // Scrolls so that point sits in the middle of the navigator; HorizontalScrollView clamps
        // values beyond its scroll range.
        scrollView.scrollTo((int) (center - getWidth() / 2f), 0);
    }
}
