/*
 * Paged message list response built on BaseBean. It holds the message entries, whether the end of
 * the list has been reached, and a count of greeting persons.
 */
package com.ixveno.light.msg.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

public class MessageListBean extends BaseBean {

    private boolean isEnd;
    private long greetPersons;
    /**
     * This list is null until it is set or filled, so check it before iterating.
     */
    private List<MessageBO> data;

    public List<MessageBO> getData() {
        return data;
    }

    public long getGreetPersons() {
        return greetPersons;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setData(List<MessageBO> data) {
        this.data = data;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setGreetPersons(long greetPersons) {
        this.greetPersons = greetPersons;
    }
}
