/*
 * Receives keyword suggestions for the search box and shows them in the activity's history
 * recycler by swapping in the suggestion adapter. It also stores its subscription on the activity,
 * so the pending request can be reached from there.
 */
package com.ixveno.light.search.activity;

import android.text.TextUtils;
import android.view.View;

import com.ixveno.light.search.bean.SearchSuggestBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import java.util.List;

class SuggestObserver extends BaseObserver<SearchSuggestBean> {
    final SearchActivity searchActivity;

    SuggestObserver(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        super.onSubscribe(d);
        // The Disposable of the latest suggestion request is kept in suggestRequest on the
        // activity.
        searchActivity.suggestRequest = d;
    }

    @Override
    public void onSuccess(SearchSuggestBean t) {
        if (t != null) {
            List<String> suggestList = t.getSuggestList();
            // If the keyword is empty by the time the response arrives, the suggestions are not
            // shown.
            if (suggestList != null && !TextUtils.isEmpty(searchActivity.currentKeyword)) {
                searchActivity.historyRecycler.setVisibility(View.VISIBLE);
                searchActivity.searchKeyAdapter.setNewData(suggestList, searchActivity.currentKeyword);
                // History uses the same recycler; HistoryDeleteListener puts the history adapter
                // back.
                searchActivity.historyRecycler.setAdapter(searchActivity.searchKeyAdapter);
            }
        }
    }
}
