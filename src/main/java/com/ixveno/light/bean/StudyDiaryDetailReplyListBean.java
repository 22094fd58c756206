/*
 * A reply list for a diary: the ReplyBO list, an isEnd flag and a replyCanShare flag on top of
 * BaseBean. It has the same shape as ReplyListBean, but without sortType.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;

import java.util.List;

public class StudyDiaryDetailReplyListBean extends BaseBean {
    private boolean isEnd;
    private boolean replyCanShare;
    /**
     * Null until setReplyList runs. The list is held by reference, so later changes by the caller
     * show through.
     */
    private List<ReplyBO> replyList;

    public List<ReplyBO> getReplyList() {
        return replyList;
    }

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
}
