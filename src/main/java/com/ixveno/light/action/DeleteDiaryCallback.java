/*
 * Turns the result of a diary delete request into a broadcast, a toast and an event bus message. A
 * true result flag broadcasts the success action, shows the success toast and posts event 9003
 * with the diary id. A false flag, a null response or an error from the request all end in the
 * fail broadcast and event 9007.
 */
package com.ixveno.light.action;

import android.content.Intent;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.util.EventBusHelper;

class DeleteDiaryCallback extends BaseObserver<BaseBean> {

    final DiaryActionHandler diaryActions;
    final long diaryId;
    final String postActivity;

    DeleteDiaryCallback(DiaryActionHandler diaryActions, long diaryId, String postActivity) {
        this.diaryActions = diaryActions;
        this.diaryId = diaryId;
        this.postActivity = postActivity;
    }

    @Override
    public void onError(int code, String msg) {
        // super.onError runs first, so the base class's error handling happens before the fail
        // broadcast and toast.
        super.onError(code, msg);
        diaryActions.broadcastDeleteFail(diaryId, postActivity);
    }

    @Override
    public void onSuccess(BaseBean response) {
        // A null body is treated like a failed request.
        if (response != null) {
            if (response.isResult()) {
                Intent intent = new Intent();
                intent.setAction("lightBROADCAST_STUDY_DIARY_DEL_SUCCESS");
                intent.putExtra("STUDY_DIARY_ID", diaryId);
                intent.putExtra("POST_ACTIVITY", postActivity);
                diaryActions.context.sendBroadcast(intent);
                diaryActions.app.showToast(R.string.study_diary_del_success, true);
                EventBusHelper.post(new EventMessage<Object>(9003, diaryId));
            } else {
                Intent intent = new Intent();
                intent.setAction("lightBROADCAST_STUDY_DIARY_DEL_FAIL");
                intent.putExtra("STUDY_DIARY_ID", diaryId);
                intent.putExtra("POST_ACTIVITY", postActivity);
                diaryActions.context.sendBroadcast(intent);
                // A nonempty server message replaces the generic fail string in the toast;
                // otherwise this branch does the same steps as broadcastDeleteFail.
                String msg = response.getErrorMsg();
                if (StringUtils.isEmpty(msg))
                    diaryActions.app.showToast(R.string.study_diary_del_fail, false);
                else
                    diaryActions.app.showToast(msg, false);
                EventBusHelper.post(new EventMessage<Object>(9007));
            }
        } else
            diaryActions.broadcastDeleteFail(diaryId, postActivity);
    }

}
