/*
 * Receives a loaded topic page with first and end flags, or a load error.
 */
package com.ixveno.light.activity.topic;

import com.ixveno.light.post.bean.TopicDetailBean;
import com.ixveno.lightlibrary.mvp.IView;

public interface TopicDetailView extends IView {
    void setTopicDetail(TopicDetailBean topicDetailBean, boolean first, boolean end);

    void loadError();
}
