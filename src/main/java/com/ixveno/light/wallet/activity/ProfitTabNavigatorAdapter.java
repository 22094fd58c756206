/*
 * Builds the two-tab indicator bar for MyProfitActivity. getCount fixes the number of tabs, and
 * getIndicator returns a rounded line in c_5AC3BE under the selected tab. getTitleView makes one
 * title per position, takes its text from the activity's getTypeTabTitle array, and gives it a
 * listener that moves the list pager to that position.
 */
package com.ixveno.light.wallet.activity;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.util.DensityUtils;
import com.ixveno.lightlibrary.widget.MyPagerTitleView;
import com.ixveno.lightlibrary.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.ixveno.lightlibrary.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.ixveno.lightlibrary.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.ixveno.lightlibrary.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public final class ProfitTabNavigatorAdapter extends CommonNavigatorAdapter 
{
   
    final MyProfitActivity activity;

    ProfitTabNavigatorAdapter(MyProfitActivity activity) 
    {
        super();
        this.activity = activity;
    }

    @Override
    public int getCount() 
    {
        // The title array must hold at least two entries, because getTitleView indexes it with
        // positions 0 and 1.
        return 2;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) 
    {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        // The line's width, height and corner radius are given in dp and converted to pixels with
        // the activity's density, so the line keeps the same physical size on every screen.
        indicator.setLineWidth(DensityUtils.dip2px(this.activity, 31.0F));
        indicator.setLineHeight(DensityUtils.dip2px(this.activity, 2.0F));
        // Separate interpolators move the start and the end of the line between tabs. The end uses
        // a DecelerateInterpolator with factor 4.0.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setRoundRadius(DensityUtils.dip2px(this.activity, 1.0F));
        indicator.setEndInterpolator(new DecelerateInterpolator(4.0F));
        indicator.setColors(this.activity.getResources().getColor(R.color.c_5AC3BE));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int position) 
    {
        MyPagerTitleView titleView = new MyPagerTitleView(this.activity);
        // The title text is indexed by position from the activity's array, so the array order sets
        // the tab order.
        titleView.setTitle(this.activity.getTypeTabTitle()[position]);
        titleView.setNormalColor(this.activity.getResources().getColor(R.color.c_666666));
        titleView.setTitleSize(14.0F);
        titleView.setSelectedColor(this.activity.getResources().getColor(R.color.c_333333));
        titleView.setOnClickListener(new ProfitTabClickListener(this, position));
        return titleView;
    }
}
