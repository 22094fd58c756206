package com.ixveno.light.activity.diary.reply;

import com.ixveno.lightlibrary.mvp.IPresenter;

/**
 * 回复Presenter
 */

public interface ReplyPresenter extends IPresenter {

    /**
     * 获取回复列表
     *
     * @param diary_id
     * @param parent_id
     * @param last_id
     */
    void getReplyList(long diary_id, long parent_id, String last_id);

}
