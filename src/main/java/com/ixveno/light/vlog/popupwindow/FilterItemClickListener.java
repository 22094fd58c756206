/*
 * Turns a tap on a row of the filter list into a filter selection on the popup that owns the list.
 */
package com.ixveno.light.vlog.popupwindow;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.vlog.data.FilterItem;

final class FilterItemClickListener implements OnItemClickListener {
    final FilterPopupWindow host;

    FilterItemClickListener(FilterPopupWindow host) {
        this.host = host;
    }

    /**
     * Reads from the popup's own adapter rather than the adapter argument, so this listener
     * belongs to that popup's list.
     */
    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Positions that the adapter's checkPosition rejects are ignored and nothing is selected.
        if (host.getMAdapter().checkPosition(position)) {
            FilterItem item = host.getMAdapter().getItem(position);
            // A null item is skipped, so onFilterSelected is never given null.
            if (item != null) {
                host.onFilterSelected(item);
            }
        }

    }
}
