/*
 * Sends the like request for one study diary once a session token is delivered to onResult. The
 * response goes to a DiaryLikeCallback, which holds this handler so it can update the same diary
 * on success.
 */
package com.ixveno.light.activity.diary;

import com.ixveno.light.api.StudyDiaryRequest;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.util.callback.SessionCallback;

/**
 * SessionCallback that sends the like request for a study diary.
 */
class DiaryLikeHandler implements SessionCallback {
    final DiaryDetailsActivity activity;
    /**
     * Captured at construction. Both the request id and the later success update use this object
     * rather than re-reading the activity's current diary.
     */
    final StudyDiaryBO diary;

    DiaryLikeHandler(DiaryDetailsActivity activity, StudyDiaryBO diary) {
        this.activity = activity;
        this.diary = diary;
    }

    @Override
    public void onResult(String token) {
        // The two empty strings fill optional request fields, and the last label names the page
        // the like came from.
        StudyDiaryRequest.obtain().doLikeStudyDiary(diary.getId(), "", "", "日记详情页",
                token, new DiaryLikeCallback(this));
    }
}
