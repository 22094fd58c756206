/*
 * Turns the outcome of a diary report request into a toast and an event bus message carrying the
 * diary id.
 */
package com.ixveno.light.action;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.util.EventBusHelper;

class ReportDiaryCallback extends BaseObserver<BaseBean> {

    final DiaryActionHandler diaryActions;
    final long diaryId;

    ReportDiaryCallback(DiaryActionHandler diaryActions, long diaryId) {
        this.diaryActions = diaryActions;
        this.diaryId = diaryId;
    }

    @Override
    public void onError(int code, String msg) {
        // An empty message shows the local report_fail string; a nonempty one is left to
        // super.onError.
        if (StringUtils.isEmpty(msg))
            diaryActions.app.showToast(R.string.report_fail, false);
        else
            super.onError(code, msg);
        // Codes 402 and 403 post 2000005. Any other code, such as 500, posts 2000007, and the
        // toast step above runs first either way.
        if (code == 402 || code == 403) {
            EventBusHelper.post(new EventMessage<Object>(2000005, diaryId));
        } else {
            EventBusHelper.post(new EventMessage<Object>(2000007, diaryId));
        }

    }

    @Override
    public void onSuccess(BaseBean response) {
        // On success the event goes out before the success toast.
        EventBusHelper.post(new EventMessage<Object>(2000006, diaryId));
        diaryActions.app.showToast(R.string.report_success, true);
    }

}
