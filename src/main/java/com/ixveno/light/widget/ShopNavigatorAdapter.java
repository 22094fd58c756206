/*
 * Builds the tab strip for the three shop lists in SetShopPopupWindow. getCount fixes the tab
 * count at 3, and getTitleView reads window.tabTitles by the same index, so the titles array must
 * hold at least three entries. Each tab is a ShopTitleView wrapped in a ShopBadgeTitleView, and a
 * single LinePagerIndicator draws the line under the current tab.
 */
package com.ixveno.light.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.util.DensityUtils;
import com.ixveno.lightlibrary.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.ixveno.lightlibrary.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.ixveno.lightlibrary.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.ixveno.lightlibrary.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.ixveno.lightlibrary.widget.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public final class ShopNavigatorAdapter extends CommonNavigatorAdapter {
    final SetShopPopupWindow window;

    ShopNavigatorAdapter(SetShopPopupWindow window) {
        super();
        this.window = window;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // The line sizes are given in dp and converted for the context with DensityUtils.dip2px:
        // 31 wide, 2 high, with a corner radius of 1. The mode value 2 is passed as is.
        indicator.setMode(2);
        indicator.setLineWidth(DensityUtils.dip2px(context, 31.0F));
        indicator.setLineHeight(DensityUtils.dip2px(context, 2.0F));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setRoundRadius(DensityUtils.dip2px(context, 1.0F));
        indicator.setEndInterpolator(new DecelerateInterpolator(4.0F));
        indicator.setColors(context.getResources().getColor(R.color.tab_line));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        final BadgePagerTitleView badgeView = new ShopBadgeTitleView(context, context);
        final ShopTitleView titleView = new ShopTitleView(context, context);
        titleView.setTitle(window.tabTitles[index]);
        titleView.setNormalColor(Color.parseColor("#666666"));
        titleView.setTitleSize(13.5F);
        titleView.setSelectedColor(Color.parseColor("#333333"));
        // The tab's click handler receives this adapter and the tab index, which ties each title
        // to its position.
        titleView.setOnClickListener(new PagerTabClickListener(this, index));
        badgeView.setInnerPagerTitleView(titleView);
        badgeView.setAutoCancelBadge(false);
        return badgeView;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
