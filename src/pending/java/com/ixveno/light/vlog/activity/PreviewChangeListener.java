package com.ixveno.light.vlog.activity;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;

import com.ixveno.light.ViewIds;
import com.ixveno.light.vlog.widget.VideoPreviewView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows or hides the activity's top group and bottom bar when the preview view changes state.
 */
final class PreviewChangeListener implements VideoPreviewView.OnStateChangeListener {
    final ViewGroup container;
    final VlogVideoPreviewActivity$initViewPager$1 owner;
    final int position;

    PreviewChangeListener(VlogVideoPreviewActivity$initViewPager$1 vlogVideoPreviewActivity$initViewPager$1, int i, ViewGroup viewGroup) {
        this.owner = vlogVideoPreviewActivity$initViewPager$1;
        this.position = i;
        this.container = viewGroup;
    }

    @Override
    public final void onChanged(boolean hidden) {
        Group group = (Group) this.owner.this$0._$_findCachedViewById(ViewIds.group_top);
        Intrinsics.checkExpressionValueIsNotNull(group, "group_top");
        int visibility = 0;
        // 8 is View.GONE and 0 is View.VISIBLE.
        group.setVisibility(hidden ? 8 : 0);
        LinearLayout linearLayout = (LinearLayout) this.owner.this$0._$_findCachedViewById(ViewIds.ll_bottom);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "ll_bottom");
        // The bottom bar is also gone when the adapter has no data, so an empty selection never
        // shows an empty bar.
        if (hidden || this.owner.this$0.getMAdapter().getData().isEmpty()) {
            visibility = 8;
        }
        linearLayout.setVisibility(visibility);
    }
}
