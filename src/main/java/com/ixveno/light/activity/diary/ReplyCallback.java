/*
 * Completes a reply request. In both success and error it dismisses the loading indicator, closes
 * the screen and deletes the stored draft. Codes 402 and 403 broadcast a diary-deleted action and
 * post event 2000005, code 0 broadcasts a reply-failure action, and any other code goes to the
 * base handler. On success the new reply is broadcast with the activity's ids and posted as an
 * event.
 */
package com.ixveno.light.activity.diary;

import android.content.Intent;
import android.widget.Toast;

import com.ixveno.light.R;
import com.ixveno.light.bean.StudyDiaryWriteReplayBean;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.EventBusHelper;

class ReplyCallback extends BaseObserver<StudyDiaryWriteReplayBean> {

    final ReplySessionListener replySession;

    ReplyCallback(ReplySessionListener replySession) {
        this.replySession = replySession;
    }

    @Override
    public void onError(int code, String msg) {
        replySession.activity.dismissLoading();
        // onBackPressed saves the current text as a draft, so the delete must come after it; in
        // the reverse order the draft would be stored again.
        replySession.activity.onBackPressed();
        replySession.activity.saveDraft(true);
        if (code == 402 || code == 403) {
            Intent intent = new Intent("lightBROADCAST_STUDY_DIARY_HAS_DEL");
            intent.putExtra("STUDY_DIARY_ID", replySession.activity.diaryId);
            intent.putExtra("POST_ACTIVITY", replySession.activity.postActivity);
            replySession.activity.sendBroadcast(intent);
            replySession.activity.showToast("" + msg, false);
            EventBusHelper.post(new EventMessage<>(2000005, Long.valueOf(replySession.activity.diaryId)));
            return;
        }
        // Code 0 gets its own broadcast and toast, and the base handler is not called for it.
        if (code == 0) {
            Intent intent = new Intent();
            intent.setAction("lightBROADCAST_STUDY_DIARY_REPLY_FAIL");
            intent.putExtra("STUDY_DIARY_ID", replySession.activity.diaryId);
            intent.putExtra("POST_ACTIVITY", replySession.activity.postActivity);
            replySession.activity.sendBroadcast(intent);
            replySession.activity.showToast(R.string.study_diary_reply_fail, false);
        } else {
            super.onError(code, msg);
        }
    }

    @Override
    public void onSuccess(StudyDiaryWriteReplayBean replayBean) {
        replySession.activity.dismissLoading();
        replySession.activity.onBackPressed();
        replySession.activity.saveDraft(true);
        Toast.makeText(replySession.activity, R.string.study_diary_reply_success, Toast.LENGTH_SHORT).show();
        // Without a reply object in the response nothing is broadcast, although the screen has
        // already closed and the draft has been removed.
        ReplyBO replyBO = replayBean.getReply();
        if (replyBO == null) {
            return;
        }
        // The target user is attached only when the screen was opened with both a user extra and
        // SHOW_TO_REPLY set.
        if (replySession.activity.toUser != null && replySession.activity.showToReply) {
            replyBO.setToUser(replySession.activity.toUser);
        }
        Intent intent = new Intent();
        intent.setAction("lightBROADCAST_STUDY_DIARY_REPLY_SUCCESS");
        intent.putExtra("STUDY_DIARY_ID_O", replySession.activity.originalDiaryId);
        intent.putExtra("STUDY_DIARY_ID", replySession.activity.diaryId);
        intent.putExtra("STUDY_DIARY_REPLY_ID", replySession.activity.replyId);
        intent.putExtra("STUDY_DIARY_REPLY", replyBO);
        intent.putExtra("POST_ACTIVITY", replySession.activity.postActivity);
        intent.putExtra("SN", BaseApplication.app.getSn());
        replySession.activity.sendBroadcast(intent);
        // The same intent that was just broadcast is also posted as event 2000006.
        EventBusHelper.post(new EventMessage<>(2000006, intent));
        replySession.activity.emojiInput.setText("");
    }
}
