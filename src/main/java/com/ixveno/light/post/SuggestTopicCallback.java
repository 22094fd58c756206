/*
 * Receives the topic suggestion result for one keyword. Success and failure both close the loading
 * indicator first, then hand the activity the list, or null on error, together with the keyword
 * that was searched.
 */
package com.ixveno.light.post;

import com.ixveno.light.post.bean.SuggestTopicBO;
import com.ixveno.lightlibrary.http.BaseObserver;

class SuggestTopicCallback extends BaseObserver<SuggestTopicBO> {
    final AddTrendingActivity activity;
    /**
     * The search text, passed back unchanged with the results.
     */
    final String keyword;

    SuggestTopicCallback(AddTrendingActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onError(int code, String message) {
        super.onError(code, message);
        this.activity.dismissLoading();
        this.activity.showSuggestions(null, this.keyword);
    }

    @Override
    public void onSuccess(SuggestTopicBO response) {
        this.activity.dismissLoading();
        // The response is dereferenced directly and must be non-null when success is reported.
        this.activity.showSuggestions(response.getList(), this.keyword);
    }
}
