/*
 * Handles a successful like on a reply. It posts event 2000010 with the reply id when the check
 * below passes, and errors use BaseObserver's inherited handling.
 */
package com.ixveno.light.action;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.EventBusHelper;

class LikeReplyCallback extends BaseObserver<BaseBean> {

    final DiaryActionHandler diaryActions;
    final long parentId;
    final long replyId;

    /**
     * The argument order matches CancelLikeReplyCallback: the parent id from the bundle, then the
     * reply's own id.
     */
    LikeReplyCallback(DiaryActionHandler diaryActions, long parentId, long replyId) {
        this.diaryActions = diaryActions;
        this.parentId = parentId;
        this.replyId = replyId;
    }

    @Override
    public void onSuccess(BaseBean response) {
        // only posted when the reply is its own parent
        if (parentId == replyId)
            EventBusHelper.post(new EventMessage<Object>(2000010, replyId));
    }

}
