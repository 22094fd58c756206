/*
 * Wraps one ReplyBO together with an isEnd flag on top of BaseBean; setEnd writes the flag and
 * isEnd() reads it.
 */
package com.ixveno.lightlibrary.bean.diary;

import com.ixveno.lightlibrary.bean.BaseBean;

public class ReplyDetailBean extends BaseBean {
    private ReplyBO reply;
    private boolean isEnd;

    public ReplyBO getReply() {
        return reply;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setReply(ReplyBO reply) {
        this.reply = reply;
    }
}
