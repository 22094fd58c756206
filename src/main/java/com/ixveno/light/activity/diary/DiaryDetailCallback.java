/*
 * Receives the result of a diary detail request and passes the feed detail to the presenter's
 * view; on certain error codes it first posts an event carrying the diary id.
 */
package com.ixveno.light.activity.diary;

import com.ixveno.light.bean.StudyDiaryDetailBean;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.EventBusHelper;

class DiaryDetailCallback extends BaseObserver<StudyDiaryDetailBean> {

    final long diaryId;
    final DiaryPresenter presenter;

    DiaryDetailCallback(DiaryPresenter presenter, long diaryId) {
        this.presenter = presenter;
        this.diaryId = diaryId;
    }

    @Override
    public void onError(int code, String msg) {
        // Codes 402 and 403 post event 2000005 with the diary id, and then the base error handling
        // still runs.
        if (code == 402 || code == 403) {
            EventBusHelper.post(new EventMessage<>(2000005, Long.valueOf(diaryId)));
        }
        super.onError(code, msg);
    }

    @Override
    public void onSuccess(StudyDiaryDetailBean studyDiaryDetailBean) {
        // A response without a feed detail leaves the view unchanged.
        if (studyDiaryDetailBean.getFeedDetail() == null) {
            return;
        }
        presenter.view.setDiaryDetail(studyDiaryDetailBean.getFeedDetail());
    }
}
