/*
 * Reply to the topic detail request. It holds the topic, one page of feed entries and a flag for
 * the last page, and its setters can replace each part after parsing.
 */
package com.ixveno.light.post.bean;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.bean.diary.TopicBO;

import java.util.List;

public class TopicDetailBean extends BaseBean {
    /**
     * Starts as null, so getFeed_list returns null when nothing was mapped or set.
     */
    private List<StudyDiaryBO> feed_list;
    /**
     * The field is named isEnd while the accessors are isEnd and setEnd; name-based JSON mapping
     * uses the key isEnd.
     */
    private boolean isEnd;
    private TopicBO topic;

    public boolean isEnd() {
        return this.isEnd;
    }

    public void setEnd(boolean end) {
        this.isEnd = end;
    }

    public TopicBO getTopic() {
        return this.topic;
    }

    public void setTopic(TopicBO topic) {
        this.topic = topic;
    }

    public List<StudyDiaryBO> getFeed_list() {
        return this.feed_list;
    }

    public void setFeed_list(List<StudyDiaryBO> feed_list) {
        this.feed_list = feed_list;
    }
}
