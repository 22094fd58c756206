/*
 * Once the session callback supplies a user id, sends a like request for the held study diary with
 * two empty strings and a fixed label, and LikeSubscriber handles the reply.
 */
package com.ixveno.light.fragment;

import com.ixveno.light.api.StudyDiaryRequest;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.util.callback.SessionCallback;

public final class DiaryLikeListener implements SessionCallback {
    final StudyDiaryBO diary;

    DiaryLikeListener(StudyDiaryBO studyDiaryBO) {
        this.diary = studyDiaryBO;
    }

    @Override
    public void onResult(String uid) {
        StudyDiaryRequest.obtain().doLikeStudyDiary(
                this.diary.getId(),
                "",
                "",
                "学习大厅",
                uid,
                new LikeSubscriber(this));
    }
}
