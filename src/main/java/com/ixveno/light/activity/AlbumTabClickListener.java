/*
 * Switches the album screen's ViewPager to the tab index captured at construction when a tab title
 * is clicked, finding the pager through the activity's cached view lookup.
 */
package com.ixveno.light.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ixveno.light.ViewIds;
import kotlin.jvm.internal.Intrinsics;

final class AlbumTabClickListener implements View.OnClickListener {
    final AlbumTabAdapter owner;
    final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ViewPager vp_list = (ViewPager) this.owner.activity._$_findCachedViewById(ViewIds.vp_list);
        // Throws if the lookup returned null, meaning the pager is not in the activity's layout.
        Intrinsics.checkExpressionValueIsNotNull(vp_list, "vp_list");
        vp_list.setCurrentItem(this.position);
    }

    AlbumTabClickListener(AlbumTabAdapter albumTabAdapter, int i) {
        this.owner = albumTabAdapter;
        this.position = i;
    }
}
