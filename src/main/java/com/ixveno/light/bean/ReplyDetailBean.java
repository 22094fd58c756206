/*
 * Wraps a single ReplyBO together with an isEnd flag, on top of BaseBean's fields.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;

public class ReplyDetailBean extends BaseBean {
    private boolean isEnd;
    private ReplyBO reply;

    public ReplyBO getReply() {
        return reply;
    }

    /**
     * isEnd() and setEnd() make the bean property "end", not "isEnd".
     */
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
