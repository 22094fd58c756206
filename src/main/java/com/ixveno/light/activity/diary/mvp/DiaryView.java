/*
 * Screen callbacks used by DiaryPresenter and DiaryStatusReceiver. getAct gives the activity for
 * intents, dialogs and receivers. getRootView anchors the delete popup. The other methods report
 * finished like, unlike, reply, share, post and delete results.
 */
package com.ixveno.light.activity.diary.mvp;

import android.app.Activity;
import android.view.View;

import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.mvp.MvpView2;

public interface DiaryView extends MvpView2 {
    Activity getAct();
    View getRootView();
    /**
     * 点赞成功
     */
    void likeSuccess(long diaryId);
    /**
     * 取消点赞成功
     */
    void cancelLikeSuccess(long diaryId);
    /**
     * 评论成功
     */
    void replySuccess(long diaryId,ReplyBO replyBO);
    /**
     * 转发成功
     */
    void shareSuccess(long diaryId);

    /**
     * 发表成功
     */
    void postSuccess(StudyDiaryBO diaryBO);
    /**
     * 删除成功
     */
    void deleteSuccess(long diaryId);
}
