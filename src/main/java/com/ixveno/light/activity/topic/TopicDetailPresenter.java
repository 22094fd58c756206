/*
 * Contract for loading one page of a topic's details, with sort options.
 */
package com.ixveno.light.activity.topic;

import com.ixveno.lightlibrary.mvp.IPresenter;

public interface TopicDetailPresenter extends IPresenter {
    void getTopicDetail(int page, long topicId, String orderBy, String desc);
}
