/*
 * Handles the collapse click on a feed item's collapsible text. When the text folds back, the
 * feed's RecyclerView scrolls to the item's position so the shortened row stays in view.
 */
package com.ixveno.light.group.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.widget.CollapsibleTextView;

// 动态文字收起/展开的点击事件
class CollapseScrollListener implements CollapsibleTextView.CollapseClickListener {
    final GroupFeedAdapter adapter;

    CollapseScrollListener(GroupFeedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override // com.ixveno.lightlibrary.widget.CollapsibleTextView.CollapseClickListener
    public void onCollapseClick(boolean isSpread, View tagView) {
        // Nothing happens if the weak reference is absent, if the RecyclerView has been released,
        // or if the text is being expanded.
        if (this.adapter.getWeakRecyclerView() == null || this.adapter.getWeakRecyclerView().get() == null || isSpread) {
            return;
        }
        ((RecyclerView) this.adapter.getWeakRecyclerView().get()).scrollToPosition(((Integer) tagView.getTag(R.id.tag)).intValue());
    }
}
