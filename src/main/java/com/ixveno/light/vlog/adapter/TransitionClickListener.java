/*
 * Handles a click on one transition item. It moves the adapter's single selected position to this
 * holder's current position, redraws the old and the new row, and then passes the item and
 * position to the adapter's click callback when one is set.
 */
package com.ixveno.light.vlog.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.vlog.data.FilterItem;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class TransitionClickListener extends NoDoubleClickListener {
    final FilterItem filterItem;
    final BaseViewHolder holder;
    final TransitionAdapter transitionAdapter;

    TransitionClickListener(TransitionAdapter transitionAdapter, BaseViewHolder holder, FilterItem filterItem) {
        super();
        this.transitionAdapter = transitionAdapter;
        this.holder = holder;
        this.filterItem = filterItem;
    }

    @Override
    public void onNoDoubleClick(View v) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        // The old index must be read before setSelectPos overwrites it; otherwise the previously
        // selected row would never be redrawn.
        int selectPreIndex = this.transitionAdapter.getSelectPos();
        this.transitionAdapter.setSelectPos(this.holder.getAdapterPosition());
        this.transitionAdapter.notifyItemChanged(selectPreIndex);
        this.transitionAdapter.notifyItemChanged(this.transitionAdapter.getSelectPos());
        TransitionAdapter.TransitionItemClickListener clickCallBack = this.transitionAdapter.getTransitionItemClickListener();
        if (clickCallBack != null) {
            clickCallBack.onItemClick(this.filterItem, this.holder.getAdapterPosition());
        }

    }

}
