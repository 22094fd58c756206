/*
 * A page of replies: the ReplyBO list, an isEnd flag, a flag telling whether replies can be
 * shared, and a sortType string. All of it sits on top of BaseBean's fields, with plain accessors.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;

import java.util.List;

public class ReplyListBean extends BaseBean{

    private boolean isEnd;
    /**
     * Stays null until setReplyList is called. The setter stores the caller's list itself, not a
     * copy.
     */
    private List<ReplyBO> replyList ;
    private boolean replyCanShare;
    /**
     * A free-form String: no value is checked or mapped here.
     */
    private String sortType;

    public List<ReplyBO> getReplyList() {
        return replyList;
    }

    public String getSortType() {
        return sortType;
    }

    /**
     * isEnd() and setEnd() make the bean property "end".
     */
    public boolean isEnd() {
        return isEnd;
    }

    public boolean isReplyCanShare() {
        return replyCanShare;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setReplyCanShare(boolean replyCanShare) {
        this.replyCanShare = replyCanShare;
    }

    public void setReplyList(List<ReplyBO> replyList) {
        this.replyList = replyList;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }
}
