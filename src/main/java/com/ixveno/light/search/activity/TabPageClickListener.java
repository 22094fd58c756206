/*
 * Click handler for a search result tab. It switches the activity's search pager to this tab's
 * index, then tells the activity to update its statistics page for that index.
 */
package com.ixveno.light.search.activity;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ixveno.light.ViewIds;

import kotlin.jvm.internal.Intrinsics;

final class TabPageClickListener implements View.OnClickListener {
    final Context context;
    final int index;
    final SearchResultTabAdapter tabAdapter;

    TabPageClickListener(SearchResultTabAdapter searchResultTabAdapter, Context context, int index) {
        this.tabAdapter = searchResultTabAdapter;
        this.context = context;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // The pager is found through the adapter's activity; the Kotlin check throws if the layout
        // has no such view.
        ViewPager pager = (ViewPager) this.tabAdapter.mContext._$_findCachedViewById(ViewIds.vp_search);
        Intrinsics.checkExpressionValueIsNotNull(pager, "vp_search");
        pager.setCurrentItem(this.index);
        this.tabAdapter.mContext.changeStatisticsPage(this.index);
    }
}
