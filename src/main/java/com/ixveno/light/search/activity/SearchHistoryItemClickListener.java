/*
 * Reruns a search from a tapped history entry. The entry's text is put into the search box, saved
 * again as a new history record stamped with the current time, and then its results are shown.
 */
package com.ixveno.light.search.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.db.SearchContentImpl;
import com.ixveno.lightlibrary.db.entity.SearchContent;

class SearchHistoryItemClickListener implements OnItemClickListener {
    final SearchActivity activity;

    SearchHistoryItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Returns early when the adapter is null or the tapped entry is null.
        if (adapter == null || adapter.getData().get(position) == null) {
            return;
        }
        SearchContent searchContent = (SearchContent) adapter.getData().get(position);
        if (searchContent == null) {
            return;
        }
        activity.searchHeadView.setEditTextData(searchContent.getContent());
        // A new SearchContent is saved rather than the tapped one, so the repeated search carries
        // the current time as its timestamp.
        SearchContentImpl.getInstance().saveSearchContent(new SearchContent(BaseApplication.app.getUid(), searchContent.getContent(),
                System.currentTimeMillis()));
        activity.showSearchResult(searchContent.getContent());
    }
}
