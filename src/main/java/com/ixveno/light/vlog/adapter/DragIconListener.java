/*
 * Gives visual feedback while an item of a drag-sortable list is dragged. When a drag starts, the
 * item's rounded icon is resized to 63dp square with a 2dp border, and when it ends, the icon goes
 * back to 55dp with no border. Moving needs no visual change, so that callback only checks its
 * parameter.
 */
package com.ixveno.light.vlog.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.util.ScreenUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DragIconListener implements OnItemDragListener {

    DragIconListener() {}

    // enlarge the icon and show a border while dragging
    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        // Holders of other types are ignored, since looking up a child view by id is done through
        // BaseViewHolder.
        BaseViewHolder baseHolder = viewHolder instanceof BaseViewHolder ? (BaseViewHolder) viewHolder : null;
        if (baseHolder != null) {
            RoundedImageView iconView = baseHolder.getView(R.id.iv_icon);
            if (iconView != null) {
                // The existing LayoutParams are edited and passed back through setLayoutParams so
                // the new size causes a fresh layout pass.
                ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
                layoutParams.width = (int) ScreenUtils.dp2px(63.0F);
                layoutParams.height = (int) ScreenUtils.dp2px(63.0F);
                iconView.setLayoutParams(layoutParams);
                iconView.setBorderWidth(ScreenUtils.dp2px(2.0F));
            }
        }
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
        Intrinsics.checkParameterIsNotNull(source, "source");
    }

    // restore the normal icon size without border
    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder source, int from) {
        // A null source fails the instanceof test, so nothing is changed in that case.
        BaseViewHolder baseHolder = source instanceof BaseViewHolder ? (BaseViewHolder) source : null;
        if (baseHolder != null) {
            RoundedImageView iconView = baseHolder.getView(R.id.iv_icon);
            if (iconView != null) {
                ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
                layoutParams.width = (int) ScreenUtils.dp2px(55.0F);
                layoutParams.height = (int) ScreenUtils.dp2px(55.0F);
                iconView.setLayoutParams(layoutParams);
                iconView.setBorderWidth(0.0F);
            }
        }
    }

}
