/*
 * Supplies the two-tab strip for the album-and-live screen: one underline indicator sized in dp
 * and coloured from a resource, and one title view per tab whose text comes from the activity's
 * tab title array. Each title view gets a click listener that switches the activity's ViewPager to
 * that tab. The adapter also stores the created title views back on the activity so it can reach
 * them later.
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

public final class AlbumTabAdapter extends CommonNavigatorAdapter {
    final MyAlbumAndLiveActivity activity;

    @Override // com.ixveno.lightlibrary.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setMode(2);
        // Sizes are given in dp and converted to pixels with the activity's display density, so
        // the line is 31 dp wide and 2 dp tall on every screen.
        linePagerIndicator.setLineWidth(DensityUtils.dip2px(this.activity, 31.0f));
        linePagerIndicator.setLineHeight(DensityUtils.dip2px(this.activity, 2.0f));
        // An accelerating start and a decelerating end make the two edges of the line move at
        // different rates while it slides between tabs.
        linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
        linePagerIndicator.setRoundRadius(DensityUtils.dip2px(this.activity, 1.0f));
        linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(4.0f));
        linePagerIndicator.setColors(this.activity.getResources().getColor(R.color.c_5AC3BE));
        return linePagerIndicator;
    }

    @Override // com.ixveno.lightlibrary.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
    public IPagerTitleView getTitleView(Context context, int position) {
        MyPagerTitleView myPagerTitleView = new MyPagerTitleView(this.activity);
        myPagerTitleView.setTitle(this.activity.getTypeTabTitle()[position]);
        myPagerTitleView.setNormalColor(this.activity.getResources().getColor(R.color.c_666666));
        myPagerTitleView.setTitleSize(14.0f);
        myPagerTitleView.setSelectedColor(this.activity.getResources().getColor(R.color.c_333333));
        myPagerTitleView.setOnClickListener(new AlbumTabClickListener(this, position));
        // Position 0 is stored as the album title view and any other position as the live title
        // view; since getCount returns 2, that other position is 1.
        if (position == 0) {
            this.activity.albumTitleView = myPagerTitleView;
        } else {
            this.activity.liveTitleView = myPagerTitleView;
        }
        return myPagerTitleView;
    }

    @Override // com.ixveno.lightlibrary.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
    public int getCount() {
        // The count is fixed, so getTitleView reads getTypeTabTitle at indexes 0 and 1 and that
        // array needs at least two entries.
        return 2;
    }

    AlbumTabAdapter(MyAlbumAndLiveActivity myAlbumAndLiveActivity) {
        this.activity = myAlbumAndLiveActivity;
    }
}
