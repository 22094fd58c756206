/*
 * Uses the same error toast handling as ReportDiaryCallback, but for reply reports. Every error
 * posts 2000009 and success posts 2000008, each with the reply id.
 */
package com.ixveno.light.action;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.util.EventBusHelper;

class ReportReplyCallback extends BaseObserver<BaseBean> {

    final DiaryActionHandler diaryActions;
    final long replyId;

    ReportReplyCallback(DiaryActionHandler diaryActions, long replyId) {
        this.diaryActions = diaryActions;
        this.replyId = replyId;
    }

    @Override
    public void onError(int code, String msg) {
        if (StringUtils.isEmpty(msg))
            diaryActions.app.showToast(R.string.report_fail, false);
        else
            super.onError(code, msg);
        // Unlike the diary report, the error code is not inspected, so every failure posts the
        // same event.
        EventBusHelper.post(new EventMessage<Object>(2000009, replyId));
    }

    @Override
    public void onSuccess(BaseBean response) {
        // Here the toast comes before the event, the reverse of ReportDiaryCallback.
        diaryActions.app.showToast(R.string.report_success, true);
        EventBusHelper.post(new EventMessage<Object>(2000008, replyId));
    }

}
