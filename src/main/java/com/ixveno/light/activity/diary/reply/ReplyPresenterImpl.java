/*
 * Checks connectivity, then asks StudyDiaryRequest for one page of diary replies, with
 * ReplyListCallback delivering the outcome to the view.
 */
package com.ixveno.light.activity.diary.reply;

import com.ixveno.light.R;
import com.ixveno.light.api.StudyDiaryRequest;
import com.ixveno.lightlibrary.mvp.MvpPresenter;
import com.ixveno.lightlibrary.util.SystemUtils;

/**
 * 回复Presenter
 */

public class ReplyPresenterImpl extends MvpPresenter<ReplyView> implements ReplyPresenter {

    @Override
    public void getReplyList(long diary_id, final long parent_id, String last_id) {
        // Without a network no request is sent, so the toast and dismissLoading here take the
        // place of the callback's error path.
        if (!SystemUtils.isNetworkAvailable()) {
            view.showToast(R.string.err_network_not_available, false);
            view.dismissLoading();
            return;
        }

        // 获取回复列表
        StudyDiaryRequest.obtain()
                .queryStudyDiaryReplyList(diary_id, parent_id, last_id, new ReplyListCallback(this, parent_id));
    }

}
