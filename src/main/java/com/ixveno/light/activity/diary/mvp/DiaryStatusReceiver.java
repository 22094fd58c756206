/*
 * Receives the diary status broadcasts that DiaryPresenter registers and turns them into DiaryView
 * callbacks. Each broadcast first dismisses loading. The action is then mapped to an index that
 * picks a handler. Actions with no case keep index -1, so they only dismiss loading.
 */
package com.ixveno.light.activity.diary.mvp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;

class DiaryStatusReceiver extends BroadcastReceiver {

    /**
     * The presenter's view is read on each broadcast, so the view must still exist.
     */
    final DiaryPresenter presenter;

    DiaryStatusReceiver(DiaryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        presenter.view.dismissLoading();
        String action=intent.getAction();
        int index=-1;
        // Both posting actions share index 1. Delete-success and already-deleted use 3 and 4,
        // which are handled the same way.
        switch (action){
            case "lightBROADCAST_STUDY_DIARY_REPLY_SUCCESS":
                //评论成功
                index=0;
                break;
            case "lightBROADCAST_POST_DK_SUCCESS":
            case "lightBROADCAST_POST_DYNAMICS_SUCCESS":
                //发表反馈成功			反馈成功和发布dk成功
                index=1;
                break;
            case "lightBROADCAST_STUDY_DIARY_DEL_SUCCESS":
                //删除发表反馈评论成功
                index=3;
                break;
            case "lightBROADCAST_STUDY_DIARY_HAS_DEL":
                //日记已被删除
                index= 4;
                break;
        }
        //评论
        if(index==0){
            // A missing id is read as 0. The reply is cast from the serializable extra.
            long id = intent.getLongExtra("STUDY_DIARY_ID_O", 0);
            ReplyBO reply = (ReplyBO) intent.getSerializableExtra("STUDY_DIARY_REPLY");
            presenter.view.replySuccess(id, reply);
        }
        //发反馈和发布dk成功
        else if (index==1||index==2){
            StudyDiaryBO data = (StudyDiaryBO) intent.getSerializableExtra("DYNAMICS_BO");
            String from_key = intent.getStringExtra("post_from_key");
            // The post is forwarded only when post_from_key is post_from_follow or
            // post_from_other. An empty or other key ignores it.
            if (!TextUtils.isEmpty(from_key)) {
                if ("post_from_follow".equals(from_key) || "post_from_other".equals(from_key)) {
                    presenter.view.postSuccess(data);
                }
            }
        }else if(index==3||index==4){
            // The id defaults to 0 when the extra is missing.
            long id = intent.getLongExtra("STUDY_DIARY_ID", 0);
            presenter.view.deleteSuccess(id);
        }
    }
}
