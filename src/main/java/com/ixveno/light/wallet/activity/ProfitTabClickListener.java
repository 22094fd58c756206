/*
 * Click handler for one title in the profit tab bar. It finds the list ViewPager in the
 * navigator's activity and switches it to the fixed position given at construction.
 */
package com.ixveno.light.wallet.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ixveno.light.ViewIds;

import kotlin.jvm.internal.Intrinsics;

final class ProfitTabClickListener implements View.OnClickListener
{
    
    final ProfitTabNavigatorAdapter navigator;
    final int position;

    @Override
    public final void onClick(View view) 
    {
        ViewPager pager = (ViewPager)this.navigator.activity.findViewById(ViewIds.vp_list);
        Intrinsics.checkExpressionValueIsNotNull(pager, "vp_list");
        // Each title view gets its own listener, so this position equals the index that was passed
        // to getTitleView.
        pager.setCurrentItem(this.position);
    }

    ProfitTabClickListener(ProfitTabNavigatorAdapter navigator, int position) 
    {
        this.navigator = navigator;
        this.position = position;
    }
    
}
