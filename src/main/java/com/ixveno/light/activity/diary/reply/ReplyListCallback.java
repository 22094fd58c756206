/*
 * Receives the reply-list response for one request made by ReplyPresenterImpl and passes it to the
 * presenter's view, hiding the loading indicator on both success and error.
 */
package com.ixveno.light.activity.diary.reply;

import android.text.TextUtils;

import com.ixveno.light.R;
import com.ixveno.light.bean.StudyDiaryDetailReplyListBean;
import com.ixveno.lightlibrary.http.BaseObserver;

/**
 * 学习日记回复列表
 */
class ReplyListCallback extends BaseObserver<StudyDiaryDetailReplyListBean> {

    /**
     * A value of 0 becomes true for setReplyList's isRefresh argument; any other parent id passes
     * false.
     */
    final long parentId;
    final ReplyPresenterImpl presenter;

    ReplyListCallback(ReplyPresenterImpl presenter, long parentId) {
        this.presenter = presenter;
        this.parentId = parentId;
    }

    @Override
    public void onError(int code, String errorMsg) {
        presenter.view.dismissLoading();

        if (!TextUtils.isEmpty(errorMsg)) {
            presenter.view.showToast(errorMsg, false);
        } else {
            presenter.view.showToast(R.string.study_diary_get_fail, false);
        }
    }

    @Override
    public void onSuccess(StudyDiaryDetailReplyListBean replyListResult) {
        presenter.view.dismissLoading();

        // A null or empty page is marked as the end, so the view gets true for the end flag
        // whatever the server sent.
        if (replyListResult.getReplyList() == null || replyListResult.getReplyList().size() == 0) {
            replyListResult.setEnd(true);
        }
        presenter.view.setReplyList(replyListResult.getReplyList(), parentId == 0, replyListResult.isEnd());
    }
}
