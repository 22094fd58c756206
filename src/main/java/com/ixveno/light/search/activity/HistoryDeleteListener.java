/*
 * Handles taps on a history row's delete control. The record is removed from the local store, the
 * current user's history is queried again, and the history list and clear-history control are
 * shown or hidden depending on whether any records remain.
 */
package com.ixveno.light.search.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.db.SearchContentImpl;
import com.ixveno.lightlibrary.db.entity.SearchContent;

class HistoryDeleteListener implements OnItemChildClickListener {
    final SearchActivity searchActivity;

    HistoryDeleteListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the fl_delete child view reacts, and only when an adapter is given; other child
        // clicks are ignored.
        if (view.getId() == R.id.fl_delete && adapter != null) {
            if (adapter.getData().get(position) == null) return;
            SearchContent searchContent = (SearchContent) adapter.getData().get(position);
            if (searchContent != null) {
                SearchContentImpl.getInstance().deleteItem(searchContent);
                // History is reloaded from the store for the logged-in uid instead of being
                // removed from the in-memory list, so the shown rows follow the store.
                searchActivity.historyList = SearchContentImpl.getInstance().queryAllHistory(BaseApplication.app.getUid());
                // A null or empty result hides both the list and the clear control and empties the
                // adapter.
                if (searchActivity.historyList == null || searchActivity.historyList.size() <= 0) {
                    searchActivity.historyRecycler.setVisibility(View.GONE);
                    searchActivity.historyAdapter.setNewData(null);
                    searchActivity.clearHistoryView.setVisibility(View.GONE);
                } else {
                    searchActivity.historyRecycler.setVisibility(View.VISIBLE);
                    searchActivity.clearHistoryView.setVisibility(View.VISIBLE);
                    searchActivity.historyAdapter.setNewData(searchActivity.historyList);
                }
                // The history adapter is set back on the recycler because SuggestObserver puts the
                // suggestion adapter on this same recycler.
                searchActivity.historyRecycler.setAdapter(searchActivity.historyAdapter);
            }
        }
    }
}
