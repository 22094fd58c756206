/*
 * Runs after SessionManager answers for a diary that is not yet liked. onResult ignores the result
 * string and sends the like request, and its LikeDiaryCallback reads the diary back from this
 * object.
 */
package com.ixveno.light.action;

import com.ixveno.light.api.StudyDiaryRequest;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.util.session.SessionCallback;

class LoginLikeDiaryCallback implements SessionCallback {

    final DiaryActionHandler diaryActions;
    final StudyDiaryBO diary;

    LoginLikeDiaryCallback(DiaryActionHandler diaryActions, StudyDiaryBO diary) {
        this.diaryActions = diaryActions;
        this.diary = diary;
    }

    @Override
    public void onResult(String result) {
        StudyDiaryRequest.obtain().likeDiary(diary.getId(), new LikeDiaryCallback(this));

    }

}
