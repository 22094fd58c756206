/*
 * Handles the recommended-keyword response. When the server reports a result with a non-empty
 * keyword, that keyword becomes the search box hint. It is also posted on the event bus under
 * EVENT_SEARCH_KEYWORD so other subscribers receive it.
 */
package com.ixveno.light.search.activity;

import android.text.TextUtils;

import com.ixveno.light.search.bean.SearchRecommendKeywordBean;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.common.EventCodes;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.EventBusHelper;

class RecommendKeywordCallback extends BaseObserver<SearchRecommendKeywordBean> {
    final SearchActivity activity;

    RecommendKeywordCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SearchRecommendKeywordBean searchRecommendKeywordBean) {
        if (searchRecommendKeywordBean != null) {
            // A null bean, a false result flag or an empty keyword leaves the current hint as it
            // is and posts no event.
            if (searchRecommendKeywordBean.isResult() && !TextUtils.isEmpty(searchRecommendKeywordBean.getKeywords())) {
                activity.searchHeadView.getEtContent().setHint(searchRecommendKeywordBean.getKeywords());
                EventBusHelper.post(new EventMessage<>(EventCodes.EVENT_SEARCH_KEYWORD, searchRecommendKeywordBean.getKeywords()));
            }
        }
    }
}
