/*
 * Handles the hot topic request for the search screen. On success, the topic list is stored on the
 * activity and handed to the discussion adapter. On completion, the screen's refresh is stopped.
 */
package com.ixveno.light.search.activity;

import com.ixveno.light.post.bean.HotTopicBO;
import com.ixveno.lightlibrary.http.BaseObserver;

class HotTopicCallback extends BaseObserver<HotTopicBO> {
    final SearchActivity activity;

    HotTopicCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        activity.stopRefresh();
    }

    @Override
    public void onError(int code, String msg) {
        // Only the loading animation is paused on error, so the adapter keeps whatever topics it
        // already showed.
        activity.loadingView.pause();
    }

    @Override
    public void onSuccess(HotTopicBO hotTopicBO) {
        activity.loadingView.pause();
        activity.hotTopicList = hotTopicBO.getList();
        activity.discussAdapter.setNewData(activity.hotTopicList);
    }
}
