/*
 * Lets the keyboard's search action start a search. For IME_ACTION_SEARCH, the current keyword is
 * saved to the search history with the user id and timestamp, and its results are shown. Unlike
 * the click path, this path makes no network check.
 */
package com.ixveno.light.search.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.db.SearchContentImpl;
import com.ixveno.lightlibrary.db.entity.SearchContent;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!TextUtils.isEmpty(activity.currentKeyword)) {
                SearchContent searchContent = new SearchContent(BaseApplication.app.getUid(), activity.currentKeyword, System.currentTimeMillis());
                SearchContentImpl.getInstance().saveSearchContent(searchContent);
                activity.showSearchResult(activity.currentKeyword);
            }
            // Returning true consumes the search action even when the keyword is empty, so the
            // default editor handling does not run. Every other action returns false.
            return true;
        }
        return false;
    }
}
