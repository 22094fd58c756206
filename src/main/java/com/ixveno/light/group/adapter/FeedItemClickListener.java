/*
 * Turns a click inside a feed row into the adapter's onChildClick call. It uses the BaseViewHolder
 * stored under R.id.viewHolder to find the data item.
 */
package com.ixveno.light.group.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

// Item点击事件
class FeedItemClickListener extends NoDoubleClickListener {
    final GroupFeedAdapter adapter;

    FeedItemClickListener(GroupFeedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override // com.ixveno.lightlibrary.listener.NoDoubleClickListener
    public void onNoDoubleClick(View view) {
        // Views without a BaseViewHolder tag are ignored.
        Object tag = view.getTag(R.id.viewHolder);
        if (tag != null) {
            if (tag instanceof BaseViewHolder) {
                BaseViewHolder baseViewHolder = (BaseViewHolder) tag;
                // Header rows are subtracted to get the data index. Example: layout position 5
                // with one header gives index 4, which is passed both as the position and to
                // getItem.
                int headerLayoutCount = baseViewHolder.getLayoutPosition() - this.adapter.getHeaderLayoutCount();
                this.adapter.onChildClick(baseViewHolder, view, headerLayoutCount, this.adapter.getItem(headerLayoutCount));
                return;
            }
            return;
        }
    }
}
