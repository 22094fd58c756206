/*
 * Item click handler that jumps the preview pager to the page for the clicked thumbnail.
 */
package com.ixveno.light.vlog.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.ViewIds;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

final class VideoPreviewItemClick implements OnItemClickListener {
    final VlogVideoPreviewActivity activity;

    VideoPreviewItemClick(VlogVideoPreviewActivity vlogVideoPreviewActivity) {
        this.activity = vlogVideoPreviewActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        ViewPager viewPager = (ViewPager) this.activity._$_findCachedViewById(ViewIds.vp_video);
        ArrayList arrayList = this.activity.mediaList;
        // A null mediaList throws instead of moving the pager.
        if (arrayList != null) {
            // The page is the item's index in mediaList minus one, so an item at mediaList index 3
            // opens page 2. Passing false switches pages without a scroll animation.
            viewPager.setCurrentItem(arrayList.indexOf(this.activity.getMAdapter().getData().get(position)) - 1, false);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
