package com.ixveno.light.activity.diary.reply;

import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.mvp.MvpView2;

import java.util.List;

/**
 * 回复View
 */

public interface ReplyView extends MvpView2 {


    /**
     * 设置回复列表
     *
     * @param replyList
     * @param isRefresh
     * @param isWholeRefresh
     */
    void setReplyList(List<ReplyBO> replyList, boolean isRefresh, boolean isWholeRefresh);


}
