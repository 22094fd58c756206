/*
 * Reacts to a preview view becoming shown or hidden by toggling the preview activity's top group
 * and bottom bar.
 */
package com.ixveno.light.vlog.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;

import com.ixveno.light.ViewIds;
import com.ixveno.light.vlog.widget.VideoPreviewView;

import kotlin.jvm.internal.Intrinsics;

final class PreviewChangeListener implements VideoPreviewView.OnStateChangeListener {
    final ViewGroup container;
    final VlogVideoPreviewActivity owner;
    final int position;

    PreviewChangeListener(VlogVideoPreviewActivity activity, int i, ViewGroup viewGroup) {
        this.owner = activity;
        this.position = i;
        this.container = viewGroup;
    }

    @Override
    public final void onChanged(boolean hidden) {
        Group group = (Group) this.owner._$_findCachedViewById(ViewIds.group_top);
        Intrinsics.checkExpressionValueIsNotNull(group, "group_top");
        int visibility = View.VISIBLE;
        // group_top follows hidden directly: it is GONE when hidden and VISIBLE otherwise.
        group.setVisibility(hidden ? View.GONE : View.VISIBLE);
        LinearLayout linearLayout = (LinearLayout) this.owner._$_findCachedViewById(ViewIds.ll_bottom);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "ll_bottom");
        // The bottom bar is visible only when not hidden and the adapter has at least one item. So
        // hidden=false with an empty list still hides it.
        if (hidden || this.owner.getMAdapter().getData().isEmpty()) {
            visibility = View.GONE;
        }
        linearLayout.setVisibility(visibility);
    }
}
