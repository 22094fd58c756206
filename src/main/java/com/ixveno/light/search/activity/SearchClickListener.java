/*
 * Runs a search for the activity's current keyword when the search control is clicked. The
 * listener checks connectivity first, then saves the keyword to the local search history with the
 * user id and current time, and then shows the results.
 */
package com.ixveno.light.search.activity;

import android.text.TextUtils;
import android.view.View;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.db.SearchContentImpl;
import com.ixveno.lightlibrary.db.entity.SearchContent;
import com.ixveno.lightlibrary.util.SystemUtils;

class SearchClickListener extends NoDoubleClickListener {
    final SearchActivity activity;

    SearchClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        if (!SystemUtils.isNetworkAvailable()) {
            // With no network, a toast asking the user to check the connection is shown, and
            // nothing is saved or searched.
            activity.showToast("网络异常，请确认是否连网", false);
            return;
        }
        // An empty or null keyword is a silent no-op and creates no history entry.
        if (TextUtils.isEmpty(activity.currentKeyword)) {
            return;
        }
        SearchContent searchContent = new SearchContent(BaseApplication.app.getUid(), activity.currentKeyword, System.currentTimeMillis());
        SearchContentImpl.getInstance().saveSearchContent(searchContent);
        activity.showSearchResult(activity.currentKeyword);
    }
}
