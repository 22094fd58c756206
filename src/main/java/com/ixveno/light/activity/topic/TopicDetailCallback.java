/*
 * Receives the result of a topic detail request and forwards it to the presenter's view, always
 * ending the loading state first.
 */
package com.ixveno.light.activity.topic;

import com.ixveno.light.post.bean.TopicDetailBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class TopicDetailCallback extends BaseObserver<TopicDetailBean> {
    final TopicDetailPresenterImpl presenter;
    final long topicId;

    TopicDetailCallback(TopicDetailPresenterImpl topicDetailPresenter, long topicId) {
        presenter = topicDetailPresenter;
        this.topicId = topicId;
    }

    @Override
    public void onError(int code, String msg) {
        presenter.mView.dismissLoading();
        presenter.mView.loadError();
        // Code 0 gets a fixed failure toast; any other code falls to the base observer's own error
        // handling.
        if (0 == code) {
            presenter.mView.showToast("获取数据失败", false);
        } else {
            super.onError(code, msg);
        }
    }

    @Override
    public void onSuccess(TopicDetailBean topicDetailBean) {
        presenter.mView.dismissLoading();
        presenter.mView.setTopicDetail(topicDetailBean, topicId == 0, topicDetailBean.isEnd());
    }
}
