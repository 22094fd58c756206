/*
 * Handles the reply to cancelling a like on a reply. On success it posts event 2000011 with the
 * reply id when the check below passes, and errors use BaseObserver's inherited handling.
 */
package com.ixveno.light.action;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.EventBusHelper;

class CancelLikeReplyCallback extends BaseObserver<BaseBean> {

    final DiaryActionHandler diaryActions;
    final long parentId;
    final long replyId;

    /**
     * DiaryActionHandler passes the bundle's parent id first and the reply's own id second, so the
     * bundle default of 0 never matches a nonzero reply id.
     */
    CancelLikeReplyCallback(DiaryActionHandler diaryActions, long parentId, long replyId) {
        this.diaryActions = diaryActions;
        this.parentId = parentId;
        this.replyId = replyId;
    }

    @Override
    public void onSuccess(BaseBean response) {
        // only posted when the reply is its own parent
        if (parentId == replyId)
            EventBusHelper.post(new EventMessage<Object>(2000011, replyId));
    }

}
