/*
 * Wraps one ReplyBO in a BaseBean subclass; reply stays null until setReply assigns it, and
 * getReply hands back that same reference.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;

/**
 * @Title： 日记评论信息
 */
public class StudyDiaryWriteReplayBean extends BaseBean {
    private ReplyBO reply;

    public ReplyBO getReply() {
        return reply;
    }

    public void setReply(ReplyBO reply) {
        this.reply = reply;
    }

}
