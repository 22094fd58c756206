/*
 * Builds the tab strip for the user home page from the activity's tabTitles list, one tab per
 * entry. Each tab is a badge wrapper around a bold, centred title view with equal normal and
 * selected text sizes, so only the colour marks the selected tab. Clicking a title goes to a
 * TabClickListener holding its position, and the indicator is a rounded underline sized in dp
 * through UIUtil.
 */
package com.ixveno.light.activity;

import android.content.Context;
import android.widget.RelativeLayout;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.widget.MyBadgePagerTitleView;
import com.ixveno.lightlibrary.widget.MyPagerTitleView;
import com.ixveno.lightlibrary.widget.magicindicator.util.UIUtil;
import com.ixveno.lightlibrary.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.ixveno.lightlibrary.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.ixveno.lightlibrary.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.ixveno.lightlibrary.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

class UserHomePageTabAdapter extends CommonNavigatorAdapter {

    final UserHomePageActivity activity;

    UserHomePageTabAdapter(UserHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as zero tabs, so the strip stays empty until the titles are set.
        return activity.tabTitles == null ? 0 : activity.tabTitles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        indicator.setLineWidth(UIUtil.dip2px(context, 27.0));
        indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
        // A 1.5 dp radius on a 3 dp tall line makes its ends fully round.
        indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
        indicator.setColors(context.getResources().getColor(R.color.user_home_page_tab_indicator));
        indicator.setYOffset(UIUtil.dip2px(context, 0.0));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        MyBadgePagerTitleView badgePagerTitleView = new MyBadgePagerTitleView(context);
        MyPagerTitleView myPagerTitleView = new MyPagerTitleView(context);
        badgePagerTitleView.setmMinScale(1.0F);
        myPagerTitleView.setTitleStyleBold(true);
        ((RelativeLayout.LayoutParams) myPagerTitleView.getTitleTv().getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
        myPagerTitleView.setTitle((String) activity.tabTitles.get(position));
        myPagerTitleView.setNormalColor(context.getResources().getColor(R.color.tab_text_color1));
        myPagerTitleView.setNormalSize(14.0F);
        myPagerTitleView.setSelectedSize(14.0F);
        myPagerTitleView.setTitleSize(14.0F);
        myPagerTitleView.setSelectedColor(context.getResources().getColor(R.color.c_191919));
        myPagerTitleView.setOnClickListener(new TabClickListener(this, position));
        badgePagerTitleView.setInnerPagerTitleView(myPagerTitleView);
        // Badges stay until removed explicitly rather than clearing when the tab is selected.
        badgePagerTitleView.setAutoCancelBadge(false);
        return badgePagerTitleView;
    }
}
