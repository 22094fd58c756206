/*
 * Builds the two-tab navigator for MyDiaryAndVlogActivity: a rounded line indicator and one title
 * view per tab. Each title view takes its text from the activity's tab titles and gets a click
 * listener carrying its index. It is then stored back on the activity as the diary view for index
 * 0 or the vlog view otherwise.
 */
package com.ixveno.light.activity;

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

/**
 * 子类型tab
 */
public final class TypeTabNavigatorAdapter extends CommonNavigatorAdapter {
    final MyDiaryAndVlogActivity activity;

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // Width, height and corner radius are given in dp and converted for the activity's
        // display; the line's end moves with a strong deceleration, factor 4.
        indicator.setMode(2);
        indicator.setLineWidth(DensityUtils.dip2px(this.activity, 31.0F));
        indicator.setLineHeight(DensityUtils.dip2px(this.activity, 2.0F));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setRoundRadius(DensityUtils.dip2px(this.activity, 1.0F));
        indicator.setEndInterpolator(new DecelerateInterpolator(4.0F));
        indicator.setColors(this.activity.getResources().getColor(R.color.c_5AC3BE));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        MyPagerTitleView view = new MyPagerTitleView(this.activity);
        // getTypeTabTitle needs an entry for each index below getCount, so at least two.
        view.setTitle(this.activity.getTypeTabTitle()[index]);
        view.setNormalColor(this.activity.getResources().getColor(R.color.c_666666));
        view.setTitleSize(14.0F);
        view.setSelectedColor(this.activity.getResources().getColor(R.color.c_333333));
        view.setOnClickListener(new PageTabClickListener(this, index));
        // Any index other than 0 is treated as the vlog tab, which is exact because getCount
        // allows only two tabs.
        if (index == 0) {
            this.activity.diaryIPagerTitleView = view;
        } else {
            this.activity.vlogIPagerTitleView = view;
        }

        return view;
    }

    @Override
    public int getCount() {
        return 2;
    }

    TypeTabNavigatorAdapter(MyDiaryAndVlogActivity activity) {
        super();
        this.activity = activity;
    }
}
