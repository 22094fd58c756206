/*
 * Starts topic detail requests, failing straight to the view when offline, and hands results to a
 * callback that updates the same view.
 */
package com.ixveno.light.activity.topic;

import com.ixveno.light.post.api.TopicRepository;
import com.ixveno.lightlibrary.mvp.BasePresenter;
import com.ixveno.lightlibrary.util.SystemUtils;

public class TopicDetailPresenterImpl extends BasePresenter<TopicDetailView> implements TopicDetailPresenter {
    @Override
    public void onCreate() {

    }

    @Override
    public void getTopicDetail(int page, long topicId, String orderBy, String desc) {
        if (!SystemUtils.isNetworkAvailable()) {
            mView.dismissLoading();
            mView.loadError();
            return;
        }

        // Page size is fixed at 20; the callback keeps topicId, and a zero id is passed to the
        // view as its first flag.
        TopicRepository.getInstance().getTopicDetail(page, topicId, 20, orderBy, desc, new TopicDetailCallback(this, topicId));
    }

    @Override
    public void onDestroy() {
    }
}
