/*
 * Scrolls the adapter's RecyclerView back to a row when a collapsible text reports a click with
 * collapse set to false. The row index comes from the view's R.id.tag, which
 * ShareAdapter.bindContent sets to the holder's layout position.
 */
package com.ixveno.light.adapter.diary;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.widget.CollapsibleTextView;

class CommonCollapseListener implements CollapsibleTextView.OnCollapseClickListener {
    final CommonAdapter commonAdapter;

    CommonCollapseListener(CommonAdapter commonAdapter) {
        this.commonAdapter = commonAdapter;
    }

    @Override
    public void onCollapseClick(boolean collapse, View view) {
        // Nothing happens unless the weak reference still holds a RecyclerView and the flag is
        // false.
        if (commonAdapter.getWeakRecyclerView().get() != null && !collapse) {
            int position = (int) view.getTag(R.id.tag);
            ((RecyclerView) commonAdapter.getWeakRecyclerView().get()).scrollToPosition(position);
        }
    }
}
