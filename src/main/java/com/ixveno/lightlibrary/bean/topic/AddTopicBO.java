package com.ixveno.lightlibrary.bean.topic;

import com.ixveno.lightlibrary.bean.BaseBean;

/**
 * A topic attached to a post: its id and name. disallowEdit keeps the user from changing it.
 * Also the answer of the add-topic request.
 */
public class AddTopicBO extends BaseBean {
    private int topicID;
    private String content;
    private boolean disallowEdit;

    public AddTopicBO() {
    }

    public AddTopicBO(int topicID, String content) {
        this(topicID, content, false);
    }

    public AddTopicBO(int topicID, String content, boolean disallowEdit) {
        this.topicID = topicID;
        this.content = content;
        this.disallowEdit = disallowEdit;
    }

    public int getTopicID() {
        return topicID;
    }

    public String getContent() {
        return content;
    }

    public boolean isDisallowEdit() {
        return disallowEdit;
    }
}
