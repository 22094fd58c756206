/*
 * Click listener that reports the item's position to the item's click listener, read at click
 * time, so a later-set listener still fires.
 */
package com.ixveno.light.widget.viewpager;

import android.view.View;

final class ItemClickDispatcher implements View.OnClickListener {
    final VariableHeightItem item;

    @Override
    public final void onClick(View it) {
        OnViewPagerItemClickListener listener = this.item.itemClickListener;
        if (listener != null) {
            listener.onViewPagerItemClick(this.item.position);
        }

    }

    ItemClickDispatcher(VariableHeightItem item) {
        this.item = item;
    }
}
