/*
 * Pairs a topic id with its content text. Both are set once in the constructor and have only
 * getters; the id is kept as a String.
 */
package com.ixveno.light.post.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

public class LocalTrendingBean extends BaseBean {
    private String content;
    private String topicID;

    public LocalTrendingBean(String topicID, String content) {
        this.topicID = topicID;
        this.content = content;
    }

    public String getTopicID() {
        return this.topicID;
    }

    public String getContent() {
        return this.content;
    }
}
