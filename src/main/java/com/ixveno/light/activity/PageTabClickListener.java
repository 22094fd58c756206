/*
 * Click handler for one tab of the type navigator. It keeps the owning adapter and the tab's
 * index. On click it finds the activity's vp_list pager through the cached-view lookup and
 * switches the pager to that index.
 */
package com.ixveno.light.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ixveno.light.ViewIds;
import kotlin.jvm.internal.Intrinsics;

final class PageTabClickListener implements View.OnClickListener{
    final TypeTabNavigatorAdapter owner;
    final int position;

    @Override
    public final void onClick(View view) {
        ViewPager viewPager = (ViewPager) this.owner.activity._$_findCachedViewById(ViewIds.vp_list);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "vp_list");
        viewPager.setCurrentItem(this.position);
    }

    PageTabClickListener(TypeTabNavigatorAdapter adapter, int i) {
        this.owner = adapter;
        this.position = i;
    }
}
