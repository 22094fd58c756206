/*
 * Shows a fixed list of VariableHeightItem pages in a ViewPager. instantiateItem adds a page's
 * view to the container and returns that same view as the page key, which is why isViewFromObject
 * can compare by identity. Removing a page is left to the item itself.
 */
package com.ixveno.light.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ixveno.light.widget.viewpager.VariableHeightItem;

import java.util.List;

/**
 * 可变高度页面适配器
 */
public class DiaryDetailVariablePagerAdapter extends PagerAdapter {
    /**
     * Held by reference; the page count is read from it on each getCount call.
     */
    private List<VariableHeightItem> pages;

    public DiaryDetailVariablePagerAdapter(List<VariableHeightItem> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        VariableHeightItem view = pages.get(position);
        view.removeFromParent(container);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        VariableHeightItem view = pages.get(position);
        container.addView(view.getItemView());
        return view.getItemView();
    }
}
