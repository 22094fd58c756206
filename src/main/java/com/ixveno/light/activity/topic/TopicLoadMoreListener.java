package com.ixveno.light.activity.topic;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * Loads the topic's next page after the last diary shown, in the current sort order.
 */
class TopicLoadMoreListener implements OnLoadMoreListener {
    final TopicActivity activity;

    TopicLoadMoreListener(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.presenter.getTopicDetail(activity.topicId, activity.getTailId(), activity.topicType, activity.statisticsSource);
    }
}
