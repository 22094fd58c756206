/*
 * Handles the reply to cancelling a diary like: on success it posts a StudyDiaryEvent with code
 * 2000101 carrying the diary and its id. Errors get BaseObserver's inherited handling, since
 * onError is not overridden.
 */
package com.ixveno.light.action;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.event.StudyDiaryEvent;
import com.ixveno.lightlibrary.util.EventBusHelper;

class CancelLikeDiaryCallback extends BaseObserver<BaseBean> {

    final DiaryActionHandler diaryActions;
    final StudyDiaryBO diary;

    CancelLikeDiaryCallback(DiaryActionHandler diaryActions, StudyDiaryBO diary) {
        this.diaryActions = diaryActions;
        this.diary = diary;
    }

    @Override
    public void onSuccess(BaseBean response) {
        EventBusHelper.post(new StudyDiaryEvent<>(2000101, diary, diary.getId()));
    }

}
