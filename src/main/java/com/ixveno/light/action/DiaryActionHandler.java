/*
 * Entry point for diary and reply actions driven by Bundle arguments. Each public method reads ids
 * or objects from the bundle, issues a StudyDiaryRequest call and hands it a callback from this
 * package. The callbacks keep a reference to this handler and use its context to send broadcasts
 * and its app to show toasts. Liking a diary that is not yet liked goes through SessionManager
 * first, while every other action sends its request directly.
 */
package com.ixveno.light.action;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.ixveno.light.MainApplication;
import com.ixveno.light.R;
import com.ixveno.light.api.StudyDiaryRequest;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.util.EventBusHelper;
import com.ixveno.lightlibrary.util.session.SessionManager;

public class DiaryActionHandler {

    private static DiaryActionHandler instance;

    Context context;

    MainApplication app;

    public DiaryActionHandler(Context ctx) {
        context = ctx;
        // Throws ClassCastException unless the application object is a MainApplication.
        app = (MainApplication) ctx.getApplicationContext();
        handler = new Handler();
    }

    private Handler handler;

    public static DiaryActionHandler getInstance(Context ctx) {
        // The cached instance is built from the application context rather than the caller's, and
        // later calls ignore their argument.
        if (instance == null)
            instance = new DiaryActionHandler(ctx.getApplicationContext());
        return instance;
    }

    public void delStudyDiary(Bundle args) {
        // A missing id reads as 0 and is still sent to deleteDiary.
        long id = args.getLong("STUDY_DIARY_ID", 0);
        String postActivity = args.getString("POST_ACTIVITY");
        StudyDiaryRequest.obtain().deleteDiary(id, new DeleteDiaryCallback(this, id, postActivity));
    }

    /**
     * Shared failure path for DeleteDiaryCallback: fail broadcast, generic fail toast, then event
     * 9007, in that order.
     */
    final void broadcastDeleteFail(long id, String postActivity) {
        Intent intent = new Intent();
        intent.setAction("lightBROADCAST_STUDY_DIARY_DEL_FAIL");
        intent.putExtra("STUDY_DIARY_ID", id);
        intent.putExtra("POST_ACTIVITY", postActivity);
        context.sendBroadcast(intent);
        app.showToast(R.string.study_diary_del_fail, false);
        EventBusHelper .post(new EventMessage<Object>(9007));
    }

    public void doDiaryLikeClick(Bundle bundle) {
        StudyDiaryBO diary = (StudyDiaryBO) bundle.getSerializable("STUDY_DIARY");
        // A liked diary is unliked at once. An unliked one first gets a session from the top
        // activity, which must be a BaseActivity or the cast throws.
        if (diary.isLike()) {
            StudyDiaryRequest.obtain().cancelLikeDiary(diary.getId(), new CancelLikeDiaryCallback(this, diary));
        } else {
            SessionManager.getSessionId((BaseActivity) BaseApplication.app.getTopActivity(), new LoginLikeDiaryCallback(this, diary));
        }
    }

    public void doReplyLikeClick(Bundle bundle) {
        ReplyBO reply = (ReplyBO) bundle.getSerializable("STUDY_DIARY_REPLY");
        // Defaults to 0 when absent; the reply like callbacks post their event only when this
        // equals the reply's own id.
        long replyId = bundle.getLong("REPLY_ID_PARENT", 0);
        if (reply == null)
            return;
        long id = reply.getId();
        if (reply.isLike()) {
            StudyDiaryRequest.obtain().doCancelLikeReply(id, new CancelLikeReplyCallback(this, replyId, id));
        } else {
            StudyDiaryRequest.obtain().doLikeReply(id, new LikeReplyCallback(this, replyId, id));
        }
    }

    public void reportReply(Bundle bundle) {
        // falls back to an int extra when no long id is stored
        long id = bundle.getLong("STUDY_DIARY_REPLY_ID", 0) == 0 ? bundle.getInt(
                "STUDY_DIARY_REPLY_ID") : bundle.getLong("STUDY_DIARY_REPLY_ID", 0);
        String reason = bundle.getString("STUDY_DIARY_REPORT_REASON");
        bundle.getString("POST_ACTIVITY");
        // The first argument is 2 here and 1 in reportStudyDiary; apart from the id and the
        // callback, that is the only difference between the two report requests.
        StudyDiaryRequest.obtain().reportReply(2, id, reason, new ReportReplyCallback(this, id));
    }

    public void reportStudyDiary(Bundle bundle) {
        long id = bundle.getLong("STUDY_DIARY_ID", 0);
        String reason = bundle.getString("STUDY_DIARY_REPORT_REASON");
        bundle.getString("POST_ACTIVITY");
        StudyDiaryRequest.obtain().reportReply(1, id, reason, new ReportDiaryCallback(this, id));
    }

}
