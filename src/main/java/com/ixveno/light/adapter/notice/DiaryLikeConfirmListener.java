/*
 * Likes the diary identified by the captured notice content once a session callback reports its
 * result.
 */
package com.ixveno.light.adapter.notice;

import com.ixveno.light.api.StudyDiaryRequest;
import com.ixveno.light.bean.notice.NoticeContentBO;
import com.ixveno.lightlibrary.util.callback.SessionCallback;

final class DiaryLikeConfirmListener implements SessionCallback {
    DiaryLikeConfirmListener(NoticeContentBO.ContentBO content) {
        this.content = content;
    }

    final NoticeContentBO.ContentBO content;

    @Override
    public final void onResult(String originUrl) {
        // The originUrl argument is not used; only the captured content id is sent, and
        // LikeDiaryCallback receives the response.
        StudyDiaryRequest.obtain().likeDiary(this.content.getId(), new LikeDiaryCallback());
    }
}
