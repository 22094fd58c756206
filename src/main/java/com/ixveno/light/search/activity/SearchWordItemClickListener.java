/*
 * Starts a search from a tapped suggested word. The word fills the search box, is saved to the
 * history with the user id and current time, and its results are shown.
 */
package com.ixveno.light.search.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.db.SearchContentImpl;
import com.ixveno.lightlibrary.db.entity.SearchContent;

class SearchWordItemClickListener implements OnItemClickListener {
    final SearchActivity activity;

    SearchWordItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's data is expected to hold plain strings. A null adapter or a null entry at
        // the tapped position is ignored, while a non-string entry fails the cast below.
        if (adapter == null || adapter.getData().get(position) == null) {
            return;
        }
        String searchContent = (String) adapter.getData().get(position);
        activity.searchHeadView.setEditTextData(searchContent);
        SearchContentImpl.getInstance()
                .saveSearchContent(new SearchContent(BaseApplication.app.getUid(), searchContent, System.currentTimeMillis()));
        activity.showSearchResult(searchContent);
    }
}
